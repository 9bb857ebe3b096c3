package com.melmetra.evolutionapp.client.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Element type of the broadcast history list. JsonUtil does not register it, so the
 * elements arrive as Gson maps; NotificationListAdapter reads their keys message, status and
 * createdTimestamp (epoch seconds).
 */
@ApiModel(description = "")
public class BroadcastHistory implements Serializable {
}
