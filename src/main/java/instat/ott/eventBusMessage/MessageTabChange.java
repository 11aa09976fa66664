/*
 * An event bus message whose three tab flags are fixed by the constructor. Nothing stops none or
 * several of them from being true.
 */
package instat.ott.eventBusMessage;

public class MessageTabChange {
    private boolean isHome = false;
    private boolean isFav = false;
    private boolean isAccount = false;

    public MessageTabChange(boolean home, boolean fav, boolean account){
        isHome = home;
        isFav = fav;
        isAccount = account;
    }

    public boolean isHome() {
        return isHome;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isAccount() {
        return isAccount;
    }
}
