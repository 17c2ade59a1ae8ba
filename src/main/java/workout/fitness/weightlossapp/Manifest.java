/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time constant.
 */
package workout.fitness.weightlossapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "workout.fitness.weightlossapp.permission.C2D_MESSAGE";
    }
}
