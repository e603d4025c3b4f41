package app.attributes;

import org.json.JSONObject;

/**
 * Receives a page of schedules from the server, with the filters it was requested with.
 */
public interface ScheduleCallback {
    void onScheduleListLoaded(JSONObject output, String productName, String providerName, String destinationNumber);
}
