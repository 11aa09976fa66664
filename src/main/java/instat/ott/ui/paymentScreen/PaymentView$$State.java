/*
 * Records each PaymentView call as a command and relays it to every attached view. A screen that
 * is detached when the call is made still receives it once it attaches. Each interface method
 * builds a ViewCommand holding its arguments and hands it to the command queue before dispatch. It
 * returns early when no view is attached; otherwise it calls the same method on each view and then
 * tells the queue the command has run. Every command uses OneExecutionStateStrategy, so a command
 * stays queued only until it has been delivered once.
 */
package instat.ott.ui.paymentScreen;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentView$$State extends MvpViewState<instat.ott.ui.paymentScreen.PaymentView> implements instat.ott.ui.paymentScreen.PaymentView {

    @Override
    public void onPaymentPending() {
        instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentPendingCommand onPaymentPendingCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentPendingCommand();
        // The command is queued before the view check. With no view attached it stays in the queue
        // and is applied on attach, so a payment result reached while the screen is gone is not
        // lost.
        viewCommands.beforeApply(onPaymentPendingCommand);

        if (hasNotView()) {
            return;
        }

        // views holds the currently attached PaymentView instances; each of them receives the
        // call.
        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.onPaymentPending();
        }

        // This is reached only after live delivery. Under the one-execution strategy it removes
        // the command from the queue, so a later attach does not repeat it.
        viewCommands.afterApply(onPaymentPendingCommand);
    }

    @Override
    public void onPaymentComplete() {
        instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentCompleteCommand onPaymentCompleteCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentCompleteCommand();
        viewCommands.beforeApply(onPaymentCompleteCommand);

        if (hasNotView()) {
            return;
        }

        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.onPaymentComplete();
        }

        viewCommands.afterApply(onPaymentCompleteCommand);
    }

    @Override
    public void onPaymentError(String error) {
        instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentErrorCommand onPaymentErrorCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentErrorCommand(error);
        viewCommands.beforeApply(onPaymentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.onPaymentError(error);
        }

        viewCommands.afterApply(onPaymentErrorCommand);
    }

    @Override
    public void onPaymentCancel() {
        instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentCancelCommand onPaymentCancelCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.OnPaymentCancelCommand();
        viewCommands.beforeApply(onPaymentCancelCommand);

        if (hasNotView()) {
            return;
        }

        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.onPaymentCancel();
        }

        viewCommands.afterApply(onPaymentCancelCommand);
    }

    @Override
    public void showProgress(Boolean show) {
        instat.ott.ui.paymentScreen.PaymentView$$State.ShowProgressCommand showProgressCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.ShowProgressCommand(show);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.showProgress(show);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void onGooglePlayPaymentPrepared(String productId, String productType, String paymentId) {
        instat.ott.ui.paymentScreen.PaymentView$$State.OnGooglePlayPaymentPreparedCommand onGooglePlayPaymentPreparedCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.OnGooglePlayPaymentPreparedCommand(productId, productType, paymentId);
        viewCommands.beforeApply(onGooglePlayPaymentPreparedCommand);

        if (hasNotView()) {
            return;
        }

        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.onGooglePlayPaymentPrepared(productId, productType, paymentId);
        }

        viewCommands.afterApply(onGooglePlayPaymentPreparedCommand);
    }

    @Override
    public void onStripePaymentPrepared(String paymentId) {
        instat.ott.ui.paymentScreen.PaymentView$$State.OnStripePaymentPreparedCommand onStripePaymentPreparedCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.OnStripePaymentPreparedCommand(paymentId);
        viewCommands.beforeApply(onStripePaymentPreparedCommand);

        if (hasNotView()) {
            return;
        }

        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.onStripePaymentPrepared(paymentId);
        }

        viewCommands.afterApply(onStripePaymentPreparedCommand);
    }

    @Override
    public void onPagBrazilPaymentPrepared(String url) {
        instat.ott.ui.paymentScreen.PaymentView$$State.OnPagBrazilPaymentPreparedCommand onPagBrazilPaymentPreparedCommand
                = new instat.ott.ui.paymentScreen.PaymentView$$State.OnPagBrazilPaymentPreparedCommand(url);
        viewCommands.beforeApply(onPagBrazilPaymentPreparedCommand);

        if (hasNotView()) {
            return;
        }

        for(instat.ott.ui.paymentScreen.PaymentView view : views) {
            view.onPagBrazilPaymentPrepared(url);
        }

        viewCommands.afterApply(onPagBrazilPaymentPreparedCommand);
    }

    /**
     * Holds the single string from onPagBrazilPaymentPrepared for deferred delivery. The name
     * given to super is the command's tag in the queue.
     */
    public class OnPagBrazilPaymentPreparedCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
        public final String paymentUrl;

        OnPagBrazilPaymentPreparedCommand(String paymentUrl) {
            super("onPagBrazilPaymentPrepared", OneExecutionStateStrategy.class);
            this.paymentUrl = paymentUrl;
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.onPagBrazilPaymentPrepared(paymentUrl);
        }
    }

    /**
     * Holds the one string argument of onStripePaymentPrepared so it can be replayed unchanged on
     * attach.
     */
    public class OnStripePaymentPreparedCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
        public final String paymentClientSecret;

        OnStripePaymentPreparedCommand(String paymentClientSecret) {
            super("onStripePaymentPrepared", OneExecutionStateStrategy.class);
            this.paymentClientSecret = paymentClientSecret;
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.onStripePaymentPrepared(paymentClientSecret);
        }
    }

    /**
     * The three fields keep the argument order of onGooglePlayPaymentPrepared. Field names differ
     * from the parameter names, but the position is what reaches the view.
     */
    public class OnGooglePlayPaymentPreparedCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
         public final String paymentId;
         public final String paymentType;
         public final String cacheId;

         OnGooglePlayPaymentPreparedCommand(String paymentId, String paymentType, String cacheId) {
            super("onGooglePlayPaymentPrepared", OneExecutionStateStrategy.class);
            this.paymentId = paymentId;
            this.paymentType = paymentType;
            this.cacheId = cacheId;
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.onGooglePlayPaymentPrepared(paymentId, paymentType, cacheId);
        }
    }

    /**
     * Carries the show flag. Because the command is one-execution, a progress state already
     * delivered is not restored to a view that attaches afterwards.
     */
    public class ShowProgressCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
         public final Boolean isShow;

         ShowProgressCommand(Boolean isShow) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.showProgress(isShow);
        }
    }

    /**
     * Carries no data; apply only invokes the cancel callback.
     */
    public class OnPaymentCancelCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
         OnPaymentCancelCommand() {
            super("onPaymentCancel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.onPaymentCancel();
        }
    }

    /**
     * Keeps the error text passed to onPaymentError for replay.
     */
    public class OnPaymentErrorCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
         public final String message;

         OnPaymentErrorCommand(String message) {
            super("onPaymentError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.onPaymentError(message);
        }
    }

    /**
     * Carries no data; apply only invokes the completion callback.
     */
    public class OnPaymentCompleteCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
         OnPaymentCompleteCommand() {
            super("onPaymentComplete", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.onPaymentComplete();
        }
    }

    /**
     * Carries no data; apply only invokes the pending callback.
     */
    public class OnPaymentPendingCommand extends ViewCommand<instat.ott.ui.paymentScreen.PaymentView> {
         OnPaymentPendingCommand() {
            super("onPaymentPending", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(instat.ott.ui.paymentScreen.PaymentView view) {
            view.onPaymentPending();
        }
    }
}
