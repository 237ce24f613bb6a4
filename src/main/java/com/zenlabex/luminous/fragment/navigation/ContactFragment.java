/*
 * Contact screen whose four entries each hand off to another app: two open the dialer with a fixed
 * number, one opens an email chooser, and one opens a web page whose address comes from a string
 * resource. The fragment is the single click listener for all four and branches on the tapped
 * view's id.
 */
package com.zenlabex.luminous.fragment.navigation;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.base.BaseViewModel;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentContactBinding;

import java.util.Objects;

public class ContactFragment extends BaseFragment<FragmentContactBinding, BaseViewModel> implements View.OnClickListener {
    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        Application mApplication = Objects.requireNonNull(getActivity()).getApplication();
        // No screen-specific view model exists, so a plain BaseViewModel is created for the base
        // class.
        createViewModel(new BaseViewModel(mApplication), BaseViewModel.class);
        // All four views share this listener, so their ids must match the cases in onClick for a
        // tap to do anything.
        getViewDataBinding().tvMailUs.setOnClickListener(this);
        getViewDataBinding().tvCallus.setOnClickListener(this);
        getViewDataBinding().salesSupport.setOnClickListener(this);
        getViewDataBinding().tvRegisterComplaint.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCallus:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; the number is the rejex_tel resource followed by the digits.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse(getString(R.string.rejex_tel) + "18000000002")));
                break;

            case R.id.sales_support:
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse(getString(R.string.rejex_tel) + "18000000001")));
                break;

            case R.id.tvMailUs:
                // ACTION_SENDTO with the mail scheme taken from a resource restricts the choice to
                // email apps, and the chooser lets the user pick one each time.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts(getString(R.string.mail_to),
                                "support@vendor.example", null));
                startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
                break;

            case R.id.tvRegisterComplaint:
                // ACTION_VIEW opens the resource URL in whichever app handles it, usually a
                // browser.
                Intent registerComplaintIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_contact_us)));
                startActivity(registerComplaintIntent);
                break;

            // Taps from any other view are ignored.
            default:
                break;
        }

    }
}
