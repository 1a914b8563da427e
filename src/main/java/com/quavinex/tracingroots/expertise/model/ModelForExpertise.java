package com.quavinex.tracingroots.expertise.model;

/**
 * Result type of expertise/list. Nothing calls that endpoint or reads a field, so it has none.
 */
public class ModelForExpertise {
}
