package com.melmetra.evolutionapp.client.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * An image. Only JsonUtil names it; images are loaded by URL.
 */
@ApiModel(description = "")
public class Image implements Serializable {
}
