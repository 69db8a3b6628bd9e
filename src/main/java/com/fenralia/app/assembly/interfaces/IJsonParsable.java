package com.fenralia.app.assembly.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that fills itself from a JSON answer.
 */
public interface IJsonParsable {
    default void readFromJson(JSONObject jsonObject) throws JSONException {
    }

    /** The headers of the answer, for models that read them. */
    default void responseHeader(org.apache.http.Header[] headers) {
    }

    /** The model of a JSON text: by default this object, filled from it, or null if the text cannot be read. */
    default Object getModelObject(String json) {
        try {
            readFromJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }
}
