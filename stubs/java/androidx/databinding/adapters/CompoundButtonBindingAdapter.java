/*
 * Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data-binding adapters
 * library): the "android:checked" adapter the generated bindings call.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Changes the state only when it differs, so the change listener fires only on a change. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
