// Stands in for androidx.fragment.app.DialogFragment: the real lifecycle callbacks are handed to
// the short names RepeatDialogFragment overrides; u0 is the real dialog (read in r0) and O0 dismisses.
package e.k.d;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class l extends DialogFragment {
    /** The root view: set before t0, cleared after e0. */
    public View T;

    /** The arguments, taken when the fragment is created. */
    public Bundle t_2;

    /** The dialog, taken when the fragment starts. */
    public Dialog u0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        W(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t_2 = getArguments();
        Z(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return c0(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        T = view;
        t0(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        u0 = getDialog();
        r0();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        e0();
        T = null;
    }

    /** onAttach */
    public void W(Context context) {
    }

    /** onCreate */
    public void Z(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void t0(View view, Bundle savedInstanceState) {
    }

    /** onStart */
    public void r0() {
    }

    /** onDestroyView */
    public void e0() {
    }

    /** dismiss, or dismissAllowingStateLoss when allowStateLoss is set. */
    public void O0(boolean allowStateLoss, boolean fromOnDismiss) {
        // fromOnDismiss is ignored here, and both paths call the public dismiss methods. The
        // library uses it to avoid dismissing a dialog that is already closing.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
