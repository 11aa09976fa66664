// Stand-in for Google Sign-In and Facebook Login (sign-in services, not rebuilt here). It hands
// the login screen a provider token at once, which the replacement server (stubs/ottserver)
// accepts for its demo account: "stub-google-token" for Google (an id token for
// API.makeAuthBearer3rdToken), "stub-facebook-code" for Facebook (a code for
// API.redeemFacebookToken).
package instat.ott.signin;

public class ThirdPartySignIn {
    public static final String GOOGLE_TOKEN = "stub-google-token";
    public static final String FACEBOOK_CODE = "stub-facebook-code";

    public interface OnToken {
        void onToken(String token);
    }

    public static void signInGoogle(OnToken onToken) {
        onToken.onToken(GOOGLE_TOKEN);
    }

    public static void signInFacebook(OnToken onToken) {
        onToken.onToken(FACEBOOK_CODE);
    }
}
