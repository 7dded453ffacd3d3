/*
 * Checks in Robolectric that a presenter's model request, bound to the activity lifecycle through
 * RxAdapter, stops delivering once the screen is destroyed. Answers sent before destruction reach
 * the attached view, and a later one reaches nothing. The subject is also left with no subscriber.
 */
package app.mvp;

import android.content.Context;

import com.pelnotro.vcars.api.http.RxAdapter;
import com.trello.rxlifecycle2.components.RxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    public static class Screen extends RxActivity {
    }

    /** Binds its request to the screen's lifecycle as the app's models do; the test answers it. */
    public static class AnswerModel extends BaseModel {
        /**
         * The test pushes answers through this subject by hand and checks at the end whether it
         * still has observers.
         */
        public final PublishSubject<String> answer = PublishSubject.create();

        public AnswerModel(Context context) {
            super(context);
        }

        public Observable<String> request() {
            // The stream is bound to the lifecycle provider the presenter attaches; the test
            // expects the activity's destroy to end it.
            return answer.compose(RxAdapter.<String>bindUntilEvent(getLifecycleProvider()));
        }
    }

    /**
     * Its view is a plain List, so whatever load delivers can be read back directly.
     */
    public static class ShowingPresenter extends BasePresenter<AnswerModel, List<String>> {
        public ShowingPresenter(Context context) {
            super(context);
        }

        @Override
        public AnswerModel createModel() {
            return new AnswerModel(context);
        }

        public void load() {
            model.request().subscribe(new Consumer<String>() {
                @Override
                public void accept(String answer) {
                    view.add(answer);
                }
            });
        }
    }

    @Test
    public void answerAfterTheScreenIsGoneReachesNoView() {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).create();
        ShowingPresenter presenter = new ShowingPresenter(screen.get());
        List<String> shown = new ArrayList<>();
        presenter.attachView(shown);
        // request() reads the lifecycle provider when load runs, so the lifecycle is attached
        // before load.
        presenter.attachLifecycle(screen.get());
        AnswerModel model = presenter.model;

        presenter.load();
        model.answer.onNext("before");
        // Destroy comes before detachView and before the second answer, so "after" is kept away by
        // the lifecycle binding already in place.
        screen.destroy();
        presenter.detachView();
        model.answer.onNext("after");

        assertEquals(Collections.singletonList("before"), shown);
        // No observer left shows the subscription was disposed, not merely ignored.
        assertFalse(model.answer.hasObservers());
    }
}
