/*
 * Exposes one permission name as a compile-time string constant through a nested permission class.
 */
package com.pelvetro.woodpuzzle.woodblockpuzzle;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.pelvetro.woodpuzzle.woodblockpuzzle.permission.C2D_MESSAGE";
    }
}
