/*
 * Shows a chat bot page in a WebView and passes the current user's id and authorization token to
 * it as query parameters.
 */
package com.zenlabex.luminous.fragment.navigation;

import android.os.Bundle;
import android.view.View;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.manager.UserManager;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentChatBotBinding;
import com.zenlabex.luminous.viewmodel.navigation.ChatBotViewModel;

public class ChatBotFragment extends BaseFragment<FragmentChatBotBinding, ChatBotViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id and token are read from the UserManager singleton each time the view is created,
        // so the page always gets the values current at that moment.
        getViewDataBinding().webViewChatBot.loadUrl("https://chatbot-host.example/?userId="+ UserManager.getInstance().getUserId()+"&authorization=" +UserManager.getInstance().getAuthorizationToken());
        getViewDataBinding().webViewChatBot.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_bot;
    }

}
