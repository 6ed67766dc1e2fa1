// Stands in for androidx.fragment.app.Fragment: the real lifecycle callbacks are handed to the
// short names the app's fragments override (W..U below), and the short calls to the real members.
package e.k.d;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import e.n.y;
import e.n.z;

@SuppressWarnings("deprecation")
public class m extends Fragment implements z {
    /** The root view: set before t0, cleared after e0. */
    public View T;

    /** Written by the overrides where a super call stood; it has no effect. */
    public boolean R;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super here means the real Fragment's check that a lifecycle override called
        // through (it throws SuperNotCalledException otherwise) always passes, whether or not an
        // override of Z sets R.
        super.onCreate(savedInstanceState);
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
        r0();
    }

    @Override
    public void onResume() {
        super.onResume();
        p0();
    }

    @Override
    public void onStop() {
        super.onStop();
        s0();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        e0();
        T = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d0();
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

    /** onStart */
    public void r0() {
    }

    /** onResume */
    public void p0() {
    }

    /** onStop */
    public void s0() {
    }

    /** onDestroyView */
    public void e0() {
    }

    /** onDestroy */
    public void d0() {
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

    @Override
    public y u() {
        return new y(getViewModelStore());
    }
}
