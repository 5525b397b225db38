// Stand-in for the old support library's Fragment, which Glide 3 names in its API (Glide.with overloads) and
// tests for with instanceof; nothing here uses it, so it is empty.
package android.support.v4.app;

public class Fragment {
}
