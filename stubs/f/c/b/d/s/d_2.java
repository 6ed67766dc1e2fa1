// Stands in for Material's com.google.android.material.bottomsheet.BottomSheetDialogFragment: the
// real lifecycle callbacks are handed to the short names the app's sheets override, and the short
// calls to the real members; T0() dismisses.
package f.c.b.d.s;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import e.k.d.p;

@SuppressWarnings("deprecation")
public class d_2 extends BottomSheetDialogFragment {
    /** The root view: set before t0, cleared after e0. */
    public View T;

    /** The arguments, taken when the fragment is created. */
    public Bundle t_2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, so t_2 is null before onCreate and misses later setArguments calls,
        // unlike the fragment's own arguments.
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
    public void onDestroyView() {
        super.onDestroyView();
        e0();
        T = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        U(requestCode, resultCode, data);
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

    /** onDestroyView */
    public void e0() {
    }

    /** onActivityResult */
    public void U(int requestCode, int resultCode, Intent data) {
    }

    public p A0() {
        return (p) requireActivity();
    }

    public p r() {
        return (p) getActivity();
    }

    public Context B0() {
        return requireContext();
    }

    public Context v() {
        return getContext();
    }

    public Resources J() {
        return getResources();
    }

    public void L0(Intent intent) {
        startActivity(intent);
    }

    public void M0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void T0() {
        dismiss();
    }
}
