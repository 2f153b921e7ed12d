package lorvilia.opencart.mobikul.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One brand of the carousel; link opens its products. Parcelable, so the brand list can be handed
 * to the brands screen in an Intent.
 */
class Brand(
    var title: String,
    var image: String,
    var link: String,
    var dominantColor: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(link)
        parcel.writeString(dominantColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand =
            Brand(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString())

        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }
}
