/*
 * Single-method callback interface: code holding an implementation passes it one string through
 * getCalenderData.
 */
package lorvilia.opencart.mobikul.marketplace.listener;

public interface CalendarListener {
    public void getCalenderData(String s);
}
