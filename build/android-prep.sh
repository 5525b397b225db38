#!/bin/bash
# Run by maven-antrun-plugin in generate-sources (after maven-dependency-plugin copied the AARs).
#  1. unpack target/aar-files/*.aar -> target/aar/<name>/; classes.jar (+ libs/*.jar) -> target/classes
#     (target/aar-files-test/*.aar -> target/test-classes)
#  2. target/src-main: the copy of src/main/java that kotlinc and javac compile: every file but the hand-kept
#     R.java files (aapt makes R) and the files named in build/excluded-sources.txt
#  3. target/res-main: src/main/res plus values/public.xml, which pins every resource that res/ defines to its value
#     in the first commit's R.java (all types but attr and anim, which aapt 1 can't place), and the pinned ids
#  4. aapt (v1, Debian) links res + every AAR's res against framework-res.apk
#     -> target/resources.ap_ and R.java for the app, its sub-library packages and each AAR package
#  5. gcc builds the stand-in native libraries (stubs/native/*.c) into target/native
#  6. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-$PWD/target}"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.torvatec.peek2
# packages whose R the code names besides the app's (the first commit keeps a hand-made R.java for some of them)
SUB_PKGS="ai.bmw.rtklibrary com.torvatec.socketlibrary com.velletec.ijkplayerso com.cylavik com.torvatec.umeyelibrary"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
J_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
JAR=$(command -v jar || echo "$J_HOME/bin/jar")

# aapt 1 rejects two aapt2-era forms in AAR values: <id name="x"/> ("Found tag id where item is expected")
# and a format on an android: attr in a declare-styleable ("Attribute android:translationX has already been defined")
fixres() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<id\s+name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
    s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g;'
  # android:lStar (API 31, core >= 1.7.0) is unknown to framework-res.apk (API 29): keep the styleable field
  # R.styleable.ColorStateListItem_android_lStar (core's code reads it) through a plain attr "android_lStar",
  # and drop color-v31 dirs (they set android:lStar)
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
  rm -rf "$1"/color-v31
  # aapt 1 needs an id defined before "@id/x" refers to it (forward references in material layouts)
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
}
unpack() { # $1 = aar dir, $2 = unpack root, $3 = classes dest
  mkdir -p "$2" "$3"
  local f n
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    if [ ! -f "$2/$n/.unpacked" ]; then
      rm -rf "$2/$n"; mkdir -p "$2/$n"
      (cd "$2/$n" && "$JAR" xf "$f")
      fixres "$2/$n/res"
      # the classes dest lies in the same target dir as the stamp, so a clean removes both
      for j in "$2/$n/classes.jar" "$2/$n"/libs/*.jar; do
        [ -f "$j" ] || continue
        (cd "$3" && "$JAR" xf "$j" && rm -rf META-INF)
      done
      touch "$2/$n/.unpacked"
    fi
  done
}
prune() { # drop unpacked AARs that are no longer dependencies (e.g. after a version change)
  local d
  for d in "$2"/*/; do
    [ -d "$d" ] || continue
    d=${d%/}
    [ -f "$1/$(basename "$d").aar" ] || rm -rf "$d"
  done
}
prune "$T/aar-files" "$T/aar"
prune "$T/aar-files-test" "$T/aar-test"
unpack "$T/aar-files" "$T/aar" "$T/classes"
unpack "$T/aar-files-test" "$T/aar-test" "$T/test-classes"

# 2. the compiled sources (timestamps kept, so the compilers see what changed)
mkdir -p "$T/src-main"
python3 - "$T/src-main" <<'PY'
import os, shutil, sys
dst = sys.argv[1]
skip = set()
for line in open('build/excluded-sources.txt', encoding='utf-8'):
    p = line.split('#', 1)[0].strip()
    if p:
        if not os.path.isfile(os.path.join('src/main/java', p)):
            sys.exit('build/excluded-sources.txt names a file that is not there: ' + p)
        skip.add(p)
for root, _, files in os.walk('src/main/java'):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), 'src/main/java')
        if f == 'R.java' or rel in skip:
            continue
        out = os.path.join(dst, rel)
        if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(os.path.join(root, f)):
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(root, f), out)
for root, _, files in os.walk(dst):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), dst)
        if not os.path.exists(os.path.join('src/main/java', rel)) or f == 'R.java' or rel in skip:
            os.remove(os.path.join(root, f))
PY

# 3. resources with the first commit's ids pinned
rm -rf "$T/res-main"; cp -r src/main/res "$T/res-main"
python3 - "$T/res-main" src/main/java/${APP_PKG//.//}/R.java <<'PY'
import os, re, sys
res, rjava = sys.argv[1], sys.argv[2]
ids, kind = {}, None
for line in open(rjava, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1); ids.setdefault(kind, {}); continue
    m = re.match(r'\s*public static int (\w+) = (-?\d+);', line)
    if m and kind:
        ids[kind][m.group(1)] = int(m.group(2))
defined = {}
tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
        'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'style': 'style', 'plurals': 'plurals'}
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if t == 'values':
            text = open(p, encoding='utf-8').read()
            for tag, name in re.findall(r'<([\w-]+)\s[^>]*?\bname="([^"]+)"', text):
                if tag in tags:
                    defined.setdefault(tags[tag], set()).add(name)
            for typ, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                defined.setdefault(typ, set()).add(name)
        else:
            defined.setdefault(t, set()).add(f.split('.')[0])
out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- made by build/android-prep.sh from the first commit\'s R.java -->', '<resources>']
for name in sorted(ids.get('id', {})):
    out.append('    <item type="id" name="%s"/>' % name)
for typ in sorted(ids):
    if typ in ('attr', 'anim', 'styleable'):
        continue
    for name in sorted(defined.get(typ, ())):
        v = ids[typ].get(name.replace('.', '_'))
        if v is not None:
            out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, v & 0xffffffff))
for name in sorted(ids.get('id', {})):
    out.append('    <public type="id" name="%s" id="0x%08x"/>' % (name, ids['id'][name] & 0xffffffff))
out.append('</resources>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')
PY

# 4. aapt
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
res=(-S "$T/res-main")
pkgs=($SUB_PKGS)
for d in "$T"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

set -x
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml \
  -I "$FW" \
  "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

# 5. the stand-in native libraries (stubs/native) for this machine; surefire gives java.library.path and
#    jna.library.path the folder
mkdir -p "$T/native"
for c in stubs/native/*.c; do
  n=$(basename "$c" .c)
  [ "$T/native/lib$n.so" -nt "$c" ] || gcc -shared -fPIC -O2 -I"$J_HOME/include" -I"$J_HOME/include/linux" -o "$T/native/lib$n.so" "$c" -lpthread
done

# 6. Robolectric's view of the app
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
