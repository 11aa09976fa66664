package instat.ott.model.PopupAction;

import instat.ott.common.LexicsHelper;

/**
 * The three episode formats of the match filter (all, actions, selected), kept in the popup
 * action list beside the server's actions and told apart from them by lexic. Their ids are
 * negative so they never meet a server action's id, and counter -2 gives them sport 0, so no
 * sport's selected actions include them.
 */
public class PopupActionsConstantLexics {

    public static PopupAction getFormatAll() {
        return new PopupAction(-1, LexicsHelper.CONSTANT_LEXIC.formatAll, -2, false);
    }

    public static PopupAction getFormatActions() {
        return new PopupAction(-2, LexicsHelper.CONSTANT_LEXIC.formatActions, -2, false);
    }

    public static PopupAction getFormatSelected() {
        return new PopupAction(-3, LexicsHelper.CONSTANT_LEXIC.formatSelected, -2, false);
    }
}
