/*
 * Turns the app's saved language codes into Locales and applies them. setLanguage wraps a context
 * in a copied configuration that carries the chosen locale, while isZh reads the saved code from
 * shared preferences. Both resolve the code through getLocale, where any code without its own case
 * gets the device's first locale.
 */
package com.torvatec.peek2.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import com.torvatec.peek2.ConstantEmum.LanguageEmue;
import com.torvatec.peek2.ConstantEmum.LanguageExtraEmue;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.common.DefaultArgsConstant;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Returns a context whose resources use the language of the code (LanguageEmue /
     * LanguageExtraEmue); LanguageEmue.Default keeps the system language.
     */
    public static Context setLanguage(Context context, int code) {
        // Default gets back the same context untouched, so no override is applied and the system
        // locale stays in force.
        if (code == LanguageEmue.Default) {
            return context;
        }
        // The configuration is copied so the caller's resources keep their locale;
        // createConfigurationContext builds a new context on the copy.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getLocale(code));
        return context.createConfigurationContext(config);
    }

    /**
     * Whether the language chosen in the settings (or the system one) is Chinese.
     */
    public static boolean isZh() {
        int code = BaseApplication.getSharedPreferences().getInt(Constant.KEY_LANGUGE_CHOOSE, DefaultArgsConstant.defaultLanguage);
        // Only the language part is compared, so both Chinese variants count. A Chinese system
        // locale also counts when the saved code falls to getLocale's default.
        return "zh".equals(getLocale(code).getLanguage());
    }

    private static Locale getLocale(int code) {
        switch (code) {
            case LanguageEmue.Zh:
                return Locale.SIMPLIFIED_CHINESE;
            case LanguageEmue.En:
                return Locale.ENGLISH;
            case LanguageEmue.Zh_Tw:
                return Locale.TRADITIONAL_CHINESE;
            case LanguageEmue.Pt:
                return new Locale("pt");
            case LanguageEmue.De:
                return Locale.GERMAN;
            case LanguageEmue.Fr:
                return Locale.FRENCH;
            case LanguageEmue.Fi:
                return new Locale("fi");
            case LanguageEmue.No:
                return new Locale("nb");
            case LanguageEmue.Pl:
                return new Locale("pl");
            case LanguageEmue.Sk:
                return new Locale("sk");
            case LanguageEmue.Es:
                return new Locale("es");
            case LanguageExtraEmue.It:
                return Locale.ITALIAN;
            default:
                // Resources.getSystem() reads the device configuration, not one overridden through
                // setLanguage.
                return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        }
    }
}
