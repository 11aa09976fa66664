/*
 * Holds three numeric values that arrive as strings and exposes them as Integers. Unparseable or
 * absent values become defaults rather than errors, and getE falls back on getS, so an absent end
 * is derived from the start.
 */
package com.galsavo.ott_api.models.PopupActions.matchPopup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    private final static long serialVersionUID = -5019973545049433141L;
    @SerializedName("h")
    @Expose
    private String h;
    @SerializedName("s")
    @Expose
    private String s;
    @SerializedName("e")
    @Expose
    private String e;

    /**
     * Integer.parseInt throws on null or non-numeric text, and the catch turns either case into 0.
     */
    public Integer getH() {
        Integer retValue = 0;
        try{
            retValue = Integer.parseInt(h);
        }
        catch (Exception exc){
            //TODO отсутствие поля h
        }
        return retValue;
    }

    /**
     * A null argument throws NullPointerException at toString, since the value is stored as text.
     */
    public void setH(Integer h) {
        this.h = h.toString();
    }

    /**
     * @return Значение стартовой точки
     */
    public Integer getS() {
        Integer retValue = 0;
        try{
            retValue = Integer.parseInt(s);
        }
        catch (Exception exc){
            //TODO отсутствие поля s
        }
        return retValue;
    }

    public void setS(Integer s) {
        this.s = s.toString();
    }

    /**
     * @return Значение конечной точки
     */
    public Integer getE() {
        // Example: s is "10" and e is absent, so parsing fails and the result is 10 + 6 = 16; if s
        // is also absent the result is 0 + 6 = 6.
        Integer retValue = 0;
        try{
            retValue = Integer.parseInt(e);
        }
        catch (Exception exc){
            retValue = getS() + 6; //если нет е тот события точечное, а значит конечная точка через 6 минут
        }

        return retValue;
    }

    public void setE(Integer e) {
        this.e = e.toString();
    }

    @Override
    public String toString() {
        return "Datum{" +
                "h='" + h + '\'' +
                ", s='" + s + '\'' +
                ", e='" + e + '\'' +
                '}';
    }
}
