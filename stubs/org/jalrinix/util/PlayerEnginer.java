// Stands in for the EasyPlayer engine settings class (org.jalrinix.util.PlayerEnginer).
package org.jalrinix.util;

public class PlayerEnginer {
    /** When set, the player logs every frame it receives. */
    public static boolean mIsDebug;
}
