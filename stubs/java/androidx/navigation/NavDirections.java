/*
 * Stand-in for androidx.navigation.NavDirections (androidx.navigation, which no registry here
 * serves): an action id with the arguments to pass along it.
 */
package androidx.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface NavDirections {
    int getActionId();

    @NonNull
    Bundle getArguments();
}
