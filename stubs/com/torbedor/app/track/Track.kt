// Stand-in for the tracking library: records each event with its parameters in TrackLog.
package com.torbedor.app.track

import org.json.JSONObject

interface ITrackable

object TrackLog {
    val events = mutableListOf<Pair<String, JSONObject>>()
}

fun ITrackable.doTrackEvent(event: String, params: JSONObject) {
    TrackLog.events.add(event to params)
}

fun JSONObject.putIfAbsent(key: String, value: Any?) {
    if (!has(key)) put(key, value)
}
