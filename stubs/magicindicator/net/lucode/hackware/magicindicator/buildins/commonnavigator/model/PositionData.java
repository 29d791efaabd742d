/*
 * Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator), which no registry here serves:
 * where one tab title sits in its strip, and where its content (the text) sits.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int centerX() {
        return (left + right) / 2;
    }
}
