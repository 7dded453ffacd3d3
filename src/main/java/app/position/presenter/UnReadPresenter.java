/*
 * Asks the message model whether unread messages exist and switches the view between its unread
 * and no-unread states.
 */
package app.position.presenter;

import android.content.Context;

import app.bellenia.api.MessagePresenter;
import app.contract.UnReadStateContract;
import app.mvp.BasePresenter;

import com.pelnotro.vcars.api.message.request.UnReadRequest;

/**
 * Whether the user has unread messages, for the dot on the message bell.
 */
public class UnReadPresenter extends BasePresenter<MessagePresenter, UnReadStateContract> {

    public UnReadPresenter(Context context) {
        super(context);
    }

    @Override
    public MessagePresenter createModel() {
        return new MessagePresenter(context);
    }

    public void loadUnRead() {
        // A failed request is ignored, so the view keeps whatever state it last showed.
        model.hasUnreadMessage(new UnReadRequest()).subscribe(unread -> {
            if (view == null) return;
            if (unread) view.showUnread();
            else view.showNoUnread();
        }, error -> {
        });
    }
}
