/*
 * Holds two indices for one item: its position within a filtered list and its position in the
 * complete list. It is a plain mutable holder and does no range checks.
 */
package iptv.iron.com.ironiptv.Model;

public class RealPosition {

    int positionInFilter;
    int positionInAllList;

    public RealPosition(int positionInFilter, int positionInAllList) {
        this.positionInFilter = positionInFilter;
        this.positionInAllList = positionInAllList;
    }

    public int getPositionInFilter() {
        return positionInFilter;
    }

    public void setPositionInFilter(int positionInFilter) {
        this.positionInFilter = positionInFilter;
    }

    public int getPositionInAllList() {
        return positionInAllList;
    }

    public void setPositionInAllList(int positionInAllList) {
        this.positionInAllList = positionInAllList;
    }
}
