package com.melmetra.evolutionapp.client;

/**
 * One query parameter, name and value as text. Built by ApiInvoker.parameterToPairs.
 */
public class Pair {
    private String name = "";
    private String value = "";

    public Pair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }
}
