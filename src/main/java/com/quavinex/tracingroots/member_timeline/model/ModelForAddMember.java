/*
 * Empty class: it declares no fields or methods, so an instance carries only its type.
 */
package com.quavinex.tracingroots.member_timeline.model;

public class ModelForAddMember {
}
