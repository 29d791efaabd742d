/*
 * Stand-in for Fragmentation's DefaultHorizontalAnimator (me.yokeyword.fragmentation.anim), which no registry here
 * serves: the horizontal slide an activity picks for its fragment transitions.
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
