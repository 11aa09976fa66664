/*
 * Body of get_lexics: proc plus a language and a list of lexic ids. Gson writes them as
 * params._p_lang and params._p_ids.
 */
package com.galsavo.ott_api.models.Lexics;

import com.galsavo.ott_api.models.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the texts of the given lexic ids in one language.
 */
public class LexicsListRequest extends BaseRequest {

    @SerializedName("params")
    @Expose
    private Params params;

    public LexicsListRequest(String lang, List<Integer> ids) {
        setProc("get_lexics");
        params = new Params(lang, ids);
    }

    public static class Params {
        @SerializedName("_p_lang")
        @Expose
        private String lang;

        /**
         * Written as a JSON array. The caller's list is kept, not copied, so changes made before
         * serialization are sent.
         */
        @SerializedName("_p_ids")
        @Expose
        private List<Integer> ids;

        public Params(String lang, List<Integer> ids) {
            this.lang = lang;
            this.ids = ids;
        }
    }
}
