package com.melmetra.evolutionapp.client.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Stop charge request. Only JsonUtil names it; stopCharge sends no body.
 */
@ApiModel(description = "")
public class StopCharge implements Serializable {
}
