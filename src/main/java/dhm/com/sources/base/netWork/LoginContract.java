package dhm.com.sources.base.netWork;

/**
 * What a screen gives PressenterImpl: a parsed reply, or the message of a failed request.
 */
public interface LoginContract {

    interface IView {
        void requesta(Object object);

        void fail(String message);
    }
}
