/*
 * Wraps a response whose data is a list of teams and reshapes it by group. getMergedListOfTeam
 * calls getNormalizedLists, which calls getGroupingMap. Those steps use streams and need API level
 * 24 (Android N); below that, both helpers return null. Normalizing pads every group to the same
 * size and sorts each by name, so merging can take one team from each group per row.
 */
package com.galsavo.ott_api.models.ProfileTeam;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TeamsOfTournament implements Serializable {
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private List<SimpleTeam> data = null;

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SimpleTeam> getData() {
        return data;
    }

    public void setData(List<SimpleTeam> data) {
        this.data = data;
    }

    private final static long serialVersionUID = -2808043764246945214L;


    /**
     * Groups teams by getGroup into new lists, leaving data itself unchanged. data must be
     * non-null here.
     */
    public Map<Integer, List<SimpleTeam>> getGroupingMap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return data.stream().collect(Collectors.groupingBy(SimpleTeam::getGroup));
        } else {
            return null;
        }

    }

    public List<List<SimpleTeam>> getNormalizedLists() {
        List<List<SimpleTeam>> listOfListOfTeam;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            listOfListOfTeam = new ArrayList<>(getGroupingMap().values());
            // With no teams there are no groups, so max is empty and getAsInt throws
            // NoSuchElementException.
            int max = listOfListOfTeam.stream().mapToInt(List::size).max().getAsInt();

            for (List<SimpleTeam> team : listOfListOfTeam) {
                if (team.size() != max) {
                    // pad shorter groups with placeholder teams up to the largest group size
                    int missing = max - team.size();
                    for (int i = 0; i < missing; i++) {
                        // Each filler copies the group of the first team; groupingBy never makes
                        // an empty group, so get(0) always exists.
                        team.add(new SimpleTeam(team.get(0).getGroup()));
                    }
                }
                // Sorting runs after padding, so filler entries named "Z" or "Я" are placed by
                // name along with the real teams.
                Collections.sort(team, Comparator.comparing(SimpleTeam::getName));
            }
        } else {
            return null;
        }
        return listOfListOfTeam;
    }

    public List<SimpleTeam> getMergedListOfTeam() {
        List<SimpleTeam> team = new ArrayList<>();
        List<List<SimpleTeam>> list = getNormalizedLists();

        // Interleaves row by row. Groups of sizes 2 and 1 both become size 2, and the merged list
        // takes the first team of each group, then the second of each. Equal sizes after
        // normalizing keep get(i) in range.
        for (int i = 0; i < list.get(0).size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                team.add(list.get(j).get(i));
            }
        }
        return team;
    }
}
