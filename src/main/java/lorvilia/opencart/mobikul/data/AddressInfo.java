/*
 * Mutable holder for one address entry: the name, address text, fragment tag, zip and address id.
 * The constructor sets them together, and the setters change them one at a time.
 */
package lorvilia.opencart.mobikul.data;

public final class AddressInfo {
    private String name;
    private String address;
    private String fragmentTag;
    private String zip;
    private String addressId;

    /**
     * All seven parameters are Strings, so arguments passed in the wrong order still compile. Keep
     * callers in the declared order: name, address, lastname, fragmentTag, zip, addressId, zone.
     */
    public AddressInfo(String name, String address, String lastname, String fragmentTag, String zip, String addressId, String zone) {
        this.name = name;
        this.address = address;
        this.fragmentTag = fragmentTag;
        this.zip = zip;
        this.addressId = addressId;
    }

    public final String getAddress() {
        return address;
    }

    public final String getAddressId() {
        return addressId;
    }

    public final String getFragmentTag() {
        return fragmentTag;
    }

    public final String getName() {
        return name;
    }

    public final String getZip() {
        return zip;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public final void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public final void setLastname(String lastname) {
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }

    public final void setZone(String zone) {
    }
}
