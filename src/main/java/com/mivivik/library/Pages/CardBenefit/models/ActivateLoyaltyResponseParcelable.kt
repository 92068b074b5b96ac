/*
 * Moves an ActivateLoyaltyResponse across Android parcels by hand while acting as a Parceler
 * wrapper. writeToParcel and CREATOR hand off to the static write and read, and each starts a
 * fresh IdentityCollection. write emits an identity id and then every field in constructor order.
 * read must consume that same sequence in the same order, so adding or reordering a field means
 * changing both. Through the identity map, a repeated instance is written once, then only as a
 * bare id, and read back as the same object.
 */
package com.mivivik.library.Pages.CardBenefit.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class ActivateLoyaltyResponseParcelable : Parcelable, ParcelWrapper<ActivateLoyaltyResponse> {
    /**
     * The wrapped response, set once in the constructor and returned unchanged by getParcel.
     */
    private val activateLoyaltyResponse: ActivateLoyaltyResponse

    constructor(activateLoyaltyResponse: ActivateLoyaltyResponse) {
        this.activateLoyaltyResponse = activateLoyaltyResponse
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(activateLoyaltyResponse, out, flags, IdentityCollection())
    }

    override fun getParcel(): ActivateLoyaltyResponse {
        return activateLoyaltyResponse
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
		val CREATOR: Parcelable.Creator<ActivateLoyaltyResponseParcelable?> = object : Parcelable.Creator<ActivateLoyaltyResponseParcelable?> {
            override fun createFromParcel(`in`: Parcel): ActivateLoyaltyResponseParcelable {
                return ActivateLoyaltyResponseParcelable(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<ActivateLoyaltyResponseParcelable?> {
                // Returns an all-null array of the requested size, as Parcelable.Creator requires.
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: ActivateLoyaltyResponse, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey gives -1 when this identity map has not seen the object yet; a known object
            // is written as its id alone, with no fields after it.
            val existingId = identity.getKey(`object`)
            if (existingId != -1) {
                parcel.writeInt(existingId)
            } else {
                // On the first sighting, register the object, write its new id, then write its
                // fields.
                val id = identity.put(`object`)
                parcel.writeInt(id)
                parcel.writeString(`object`.birthDate)
                parcel.writeString(`object`.city)
                // Booleans are written as 1 or 0, and read counts only 1 as true.
                parcel.writeInt(if (`object`.consentA2Loyalty) 1 else 0)
                parcel.writeInt(if (`object`.consentCEmail) 1 else 0)
                parcel.writeInt(if (`object`.consentCSms) 1 else 0)
                parcel.writeInt(if (`object`.consentDDataProfiling) 1 else 0)
                // Nullable values get a presence marker: -1 for null, otherwise 1 followed by the
                // value, so false becomes 1 then 0.
                if (`object`.emailExistsInCdb == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (`object`.emailExistsInCdb!!) 1 else 0)
                }
                parcel.writeString(`object`.firstName)
                parcel.writeString(`object`.flatNumber)
                parcel.writeString(`object`.gender)
                parcel.writeString(`object`.lastName)
                parcel.writeString(`object`.mobile)
                // The nullable id uses the same marker scheme, which keeps null distinct from any
                // stored number, including -1.
                if (`object`.offlineCdbId == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(`object`.offlineCdbId!!)
                }
                parcel.writeString(`object`.street)
                parcel.writeString(`object`.streetNumber)
                parcel.writeString(`object`.zipCode)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ActivateLoyaltyResponse {
            // The leading id decides whether this is a back reference or a full record.
            val id = parcel.readInt()
            if (identity.containsKey(id)) {
                // A reserved id means its instance is still being built further up the call chain
                // and cannot be returned, so reading stops.
                if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(id) as ActivateLoyaltyResponse
            }
            // A slot is reserved before the fields are read so that a nested reference back to
            // this object is caught as a loop.
            val reservation = identity.reserve()

            val birthDate = parcel.readString()
            val city = parcel.readString()
            val consentA2Loyalty = parcel.readInt() == 1
            val consentCEmail = parcel.readInt() == 1
            val consentCSms = parcel.readInt() == 1
            val consentDDataProfiling = parcel.readInt() == 1
            var emailExistsInCdb: Boolean? = null
            // This mirrors the write marker: -1 means null and no value follows; otherwise the
            // next int holds the value, with 1 meaning true.
            if (parcel.readInt() >= 0) {
                emailExistsInCdb = parcel.readInt() == 1
            }
            val firstName = parcel.readString()
            val flatNumber = parcel.readString()
            val gender = parcel.readString()
            val lastName = parcel.readString()
            val mobile = parcel.readString()
            var offlineCdbId: Int? = null
            // offlineCdbId uses the same marker check, and its value int is read only when the
            // marker is non-negative.
            if (parcel.readInt() >= 0) {
                offlineCdbId = parcel.readInt()
            }
            val street = parcel.readString()
            val streetNumber = parcel.readString()
            val zipCode = parcel.readString()

            // The arguments are positional and must follow the constructor's parameter order.
            val instance = ActivateLoyaltyResponse(birthDate, city, consentA2Loyalty, consentCEmail, consentCSms, consentDDataProfiling, emailExistsInCdb, firstName,flatNumber,gender,lastName,mobile,offlineCdbId,street,streetNumber,zipCode)
            // Fill the reserved slot and record the object under the written id, so later back
            // references resolve to this instance.
            identity.put(reservation, instance)
            identity.put(id, instance)
            return instance
        }

    }
}
