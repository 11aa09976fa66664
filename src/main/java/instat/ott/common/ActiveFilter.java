/*
 * Keeps the current feed filter in one lazily created instance: the chosen sport and tournament,
 * the hide-score and show-available switches, seconds around an event, and the list of popup
 * actions. Every real change to the sport, the tournament or a switch stamps changed with the
 * current epoch second. A screen can therefore save getChanged and later ask isChanged whether
 * anything moved. The two switches also publish their new values through LiveData, and the popup
 * list is turned into a display type and an id filter for a given sport.
 */
package instat.ott.common;

import androidx.lifecycle.MutableLiveData;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.model.PopupAction.PopupAction;
import instat.ott.model.PopupAction.PopupActionsConstantLexics;
import instat.ott.model.sports.Sport;

import java.util.ArrayList;
import java.util.List;

public class ActiveFilter {

    private static ActiveFilter instance = null;

    public static Integer getSecBeforeConst() {
        return secBeforeConst;
    }

    public static Integer getSecAfterConst() {
        return secAfterConst;
    }

    /**
     * Both windows default to 6 seconds, and secAfterConst copies secBeforeConst.
     */
    private static final Integer secBeforeConst = 6;
    private static final Integer secAfterConst = secBeforeConst;
    //здесь будем хранить состояние фильтра данных

    private Long changed = 0L;
    private Tournament tournament = null;
    private Sport sport = null;
    private Boolean isHideScore = false;
    private Boolean isShowAvailable = false;

    private final MutableLiveData<Boolean> isHideScoreLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowAvailableLive = new MutableLiveData<>();

    private Integer secBefore = secBeforeConst;

    /**
     * Stored as a positive count but returned negated, so the default 6 reads as -6.
     */
    public Integer getSecBefore() {
        return secBefore*(-1);
    }

    public void setSecBefore(Integer secBefore) {
        this.secBefore = secBefore;
    }

    public Integer getSecAfter() {
        return secAfter;
    }

    public void setSecAfter(Integer secAfter) {
        this.secAfter = secAfter;
    }

    /**
     * Declared after its accessors, but its initializer still runs at construction, giving 6.
     */
    private Integer secAfter = secAfterConst;


    private List<PopupAction> popupActionList = new ArrayList<>();

    public List<PopupAction> getPopupActionList() {
        return popupActionList;
    }

    public void setPopupActionList(List<PopupAction> list) {
        popupActionList = list;
    }

    public static ActiveFilter getInstance() {
        if(instance == null)
            instance = new ActiveFilter();
        return instance;
    }

    /**
     * Checked entries decide the type: the all format gives 1, the actions format 2 and the
     * selected format 3. When several are checked, the last one in list order wins. With none
     * checked, or an empty list, the result is 1.
     */
    public Integer getPopupType() {

        Integer type = 1;
        for (PopupAction popupAction : ActiveFilter.getInstance().getPopupActionList()) {
            if (popupAction.getLexic().equals(PopupActionsConstantLexics.getFormatAll().getLexic()) && popupAction.getChecked()) {
                type = 1;
            }
            if (popupAction.getLexic().equals(PopupActionsConstantLexics.getFormatActions().getLexic()) && popupAction.getChecked()) {
                type = 2;
            }
            if (popupAction.getLexic().equals(PopupActionsConstantLexics.getFormatSelected().getLexic()) && popupAction.getChecked()) {
                type = 3;
            }
        }
        return type;
    }

    /**
     * Returns null when the all or actions format is checked, when the selected format is not
     * checked, or when selected yields no ids. For selected, it collects the ids of every checked
     * action whose sportId equals val: checked actions 5 (sport 1) and 7 (sport 2) with val 1 give
     * [5]. Once ids is null, later selected entries are skipped. A second checked selected entry
     * adds the same ids again.
     */
    public List<Integer> getIdsOfPopupActions(int val) {
        List<Integer> ids = new ArrayList<>();
        for (PopupAction popupAction : ActiveFilter.getInstance().getPopupActionList()) {
            if (popupAction.getLexic().equals(PopupActionsConstantLexics.getFormatAll().getLexic()) && popupAction.getChecked()) {
                ids = null;
            }
            if (popupAction.getLexic().equals(PopupActionsConstantLexics.getFormatActions().getLexic()) && popupAction.getChecked()) {
                ids = null;
            }
            if (popupAction.getLexic().equals(PopupActionsConstantLexics.getFormatSelected().getLexic()) && popupAction.getChecked() && ids != null) {
                for (PopupAction action : ActiveFilter.getInstance().getPopupActionList()) {
                    if ((action.getSportId() == val) && (action.getChecked())) {
                        ids.add(action.getId());
                    }
                }
            }
        }
        if (ids != null) {
            if (ids.isEmpty()) {
                ids = null;
            }
        }
        return ids;
    }


    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        // Compares references, so an equal but distinct Tournament object still counts as a
        // change.
        if(this.tournament != tournament)
            changed = (System.currentTimeMillis()/1000);
        this.tournament = tournament;
    }

    public Sport getSport() {
        return sport;
    }

    public void setSport(Sport sport) {
        if(this.sport != sport)
            changed = (System.currentTimeMillis()/1000);
        this.sport = sport;
    }

    /**
     * Resolution is one second: two changes within the same second give the same stamp, so a
     * timestamp saved between them still compares equal.
     */
    public Boolean isChanged(Long timestamp) {
        return !timestamp.equals(changed);
    }

    public Long getChanged(){
        return changed;
    }
    public void setChanged(){
        changed = (System.currentTimeMillis()/1000);
    }

    public MutableLiveData<Boolean> isHideScoreLive(){
        return isHideScoreLive;
    }
    public MutableLiveData<Boolean> isShowAvailableLive(){
        return isShowAvailableLive;
    }

    public Boolean isHideScore() {
        return isHideScore;
    }

    public void setHideScore(Boolean hideScore) {
        // Compares Boolean objects by reference. Autoboxed true and false are the shared Boolean
        // constants, so plain literals compare as expected.
        if(isHideScore!=hideScore) {
            changed = (System.currentTimeMillis() / 1000);
            isHideScore = hideScore;
            // postValue hands the value to the main thread later. Observers may see only the last
            // of several quick changes, while isHideScore already returns the new value.
            isHideScoreLive.postValue(hideScore);
        }
    }

    public Boolean isShowAvailable() {
        return isShowAvailable;
    }

    public void setShowAvailable(Boolean showAvailable) {
        if(isShowAvailable!=showAvailable){
            changed = (System.currentTimeMillis()/1000);
            isShowAvailable = showAvailable;
            // Posts the same way as setHideScore.
            isShowAvailableLive.postValue(showAvailable);
        }
    }

}
