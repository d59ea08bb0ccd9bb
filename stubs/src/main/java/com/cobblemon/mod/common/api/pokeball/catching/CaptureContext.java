// Stand-in for Cobblemon's CaptureContext: shakes, and whether the capture was critical and successful.
package com.cobblemon.mod.common.api.pokeball.catching;

public record CaptureContext(int numberOfShakes, boolean isSuccessfulCapture, boolean isCriticalCapture) {
    public int getNumberOfShakes() {
        return numberOfShakes;
    }
}
