/*
 * Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation.anim), which no registry here serves:
 * the transition an activity asks for. It is kept by the activity's delegate; the stand-in's transactions run
 * without animation.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
