/*
 * Triggers alert, FAQ and about-FAQ loads for a given user id and builds a fixed local list of
 * app-issue entries from string resources.
 */
package com.zenlabex.luminous.viewmodel.navigation;

import android.app.Application;
import android.content.Context;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.faq.AboutFaq;
import com.zenlabex.luminous.R;

import java.util.ArrayList;

public class HelpSupportViewModel extends BaseViewModel {

    public HelpSupportViewModel(Application application) {
        super(application);
    }

    public void requestForALert(String userId) {
        DataRepository.getInstance().getAlert(userId);
    }

    public void requestForFaq(String userId) {
        DataRepository.getInstance().getFaq(userId);
    }

    public void requestForAboutFaq(String userId) {
        DataRepository.getInstance().getAboutFaq(userId);
    }

    /**
     * Built fresh on each call with two entries, each a question string paired with its answer
     * string, in fixed order; nothing is fetched.
     */
    public ArrayList<AboutFaq> getAppIssues(Context context) {
        ArrayList<AboutFaq> aboutFaqs = new ArrayList<>();
        aboutFaqs.add(new AboutFaq(context.getString(R.string.trouble_in_sms_verification), context.getString(R.string.experience_error_with_sms)));
        aboutFaqs.add(new AboutFaq(context.getString(R.string.device_data_not_loading), context.getString(R.string.problem_persist_with_internet_connection)));
        return aboutFaqs;
    }

}
