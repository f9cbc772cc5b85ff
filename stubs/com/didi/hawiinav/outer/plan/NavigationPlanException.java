// Stand-in for the navigation engine's route-planning failure.
package com.didi.hawiinav.outer.plan;

public class NavigationPlanException extends Exception {
    public NavigationPlanException(String message) {
        super(message);
    }
}
