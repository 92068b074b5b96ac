/*
 * Turns failed or malformed REST responses into messages the user can read. Error JSON comes from
 * a response body or a string. It is parsed with the shared Gson into an ApiError and then passed
 * to apiErrorDictionary for translation. getOrThrow and showErrorDialog sit at the end of that
 * path. apiErrorDictionary is shared mutable state: init replaces it, and any translation made
 * before init uses the resource default message with no translations.
 */
package com.mivivik.library.Rest

import com.mivivik.library.Actions.internal.ApiError
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Models.ApiErrorTranslation
import com.mivivik.library.Models.KeyValue
import com.mivivik.library.R
import com.mivivik.library.Utility.getContext
import okhttp3.ResponseBody
import retrofit2.Response

object RestHelper {
    /**
     * Built when the object is first used, so getContext must already work at that point; init
     * later replaces it.
     */
    var apiErrorDictionary: ApiErrorDictionary = ApiErrorDictionary(defaultMessage, listOf())

    const val CANNOT_VERIFY_LOYALTY_CARD_ERROR_CODE = 8001

    /**
     * init always appends these after the translations it is given, under code -10 and service
     * "internal-app-services", with message keys "1" and "2".
     */
    val localMessages = listOf(
            ApiErrorTranslation(
                    -10,
                    "internal-app-services",
                    null,
                    listOf(
                            KeyValue("1", "Płatność przekazana do weryfikacji. Sprawdź pocztę email żeby śledzić status płatności"),
                            KeyValue("2", "Nie wprowadzono kodu BLIK lub wprowadzono błędny")
                    )
            )
    )

    /**
     * Has no backing field, so the string resource is looked up through getContext on every read.
     */
    val defaultMessage: String
        get() = getContext().getString(R.string.form_server_answer_incorrect)

    /**
     * Maps keys to fixed Polish labels, and several keys share one label: "size" and "rozm" both
     * give "Rozmiar:".
     */
    val dictionary = mapOf(
        "add_address" to "Dodaj adres",
        "add_new" to "add_new",
        "again" to "Ponów zamówienie",
        "are_you_sure" to "Czy na pewno chcesz anulować?",
        "are_you_sure_merge" to "W koszyku znajdują się inne produkty czy chcesz je dodać do zamówienia?",
        "bankTransferAmount" to "Przelew bankowy",
        "billing_address" to "Adres faktury",
        "buttons.save" to "Zapisz adres",
        "buttons_change_billing_address" to "Zmień adres faktury",
        "cancel" to "Anuluj zamówienie",
        "cancel_line" to "Usuń produkt",
        "cashOnDeliveryAmount" to "Przy odbiorze",
        "change_address" to "Zmień adres",
        "change_billing_address" to "Zmień adres faktury",
        "change_delivery_address" to "Zmień adres dostawy",
        "change_invoice_data" to "Zmień adres faktury",
        "city_or_zip_code" to "Miejscowość lub kod pocztowy",
        "color" to "Kolor:",
        "company_address" to "Adres firmowy",
        "copy_from_delivery_address" to "Skopiuj z adresu dostawy",
        "date" to "Data zamówienia",
        "delivery" to "Wysyłka",
        "delivery_cost" to "Koszt dostawy",
        "delivery_date_planned" to "Planowana data dostawy",
        "delivery_number" to "Numer wysyłki",
        "download_error" to "Błąd pobierania pliku",
        "errors.isNip" to "Wprowadź poprawny NIP",
        "errors.isPhone" to "Wprowadź poprawny numer telefonu",
        "errors.isPostalCode" to "Wprowadź poprawny kod pocztowy",
        "errors.isRequired" to "To pole jest wymagane",
        "ewalletAmount" to "Twoje środki",
        "fields_required" to "<span>*</span> pola wymagane",
        "find_other_delivery_machine" to "Znajdź inny paczkomat",
        "find_other_store" to "Wyszukaj inny sklep",
        "giftCardAmount" to "Karta prezentowa",
        "inpost" to "Paczkomat InPost",
        "koll" to "Kolor łóżeczka",
        "kolo" to "Kolor:",
        "nip" to "NIP",
        "no" to "Nie",
        "no_payment_method" to "Brak wybranej metody płatności",
        "number" to "Numer",
        "order" to "Zamówienie",
        "packstation" to "Paczkomat InPost",
        "pagination_next" to "następna",
        "pagination_prev" to "poprzednia",
        "pay" to "Opłać",
        "payment" to "Płatność",
        "phone" to "tel.",
        "placeholders.cif" to "CIF",
        "placeholders.city" to "Miejscowość",
        "placeholders.cnp" to "CNP",
        "placeholders.company" to "Nazwa firmy",
        "placeholders.familyname" to "Nazwisko",
        "placeholders.flat" to "Nr lokalu",
        "placeholders.house" to "Nr domu",
        "placeholders.name" to "Imię",
        "placeholders.nip" to "NIP",
        "placeholders.phone" to "Numer telefonu",
        "placeholders.postcode" to "Kod pocztowy",
        "placeholders.street" to "Ulica",
        "pocztex" to "Kurier Pocztex",
        "price" to "Cena:",
        "private_address" to "Adres prywatny",
        "products_value" to "Wartość produktów",
        "quantity" to "Liczba sztuk:",
        "rakc" to "Rozmiar oryginalny akcesoriów",
        "refresh" to "Twoje zamówienie jest w trakcie procesowania, strona odświeży się automatycznie po zakończeniu.",
        "robu" to "Rozmiar oryginalny obuwia",
        "roko" to "Rozmiar konceptu",
        "rozm" to "Rozmiar:",
        "rozp" to "Rozmiar pieluch",
        "rpor" to "Rozmiar",
        "rram" to "Rozmiar ramy",
        "select_dispatch" to "Pobierz fakturę",
        "shipping_address" to "Adres dostawy",
        "shipping_to" to "Sposób dostawy",
        "size" to "Rozmiar:",
        "smyk" to "Sklep Bajkowo",
        "status" to "Status",
        "store" to "Sklep Bajkowo",
        "ups" to "Kurier UPS",
        "value" to "Wartość",
        "yes" to "Tak",
        "zip_code" to "Kod pocztowy",
        "city__is_not_valid" to "Podany kod pocztowy nie zgadza się z miejscowością",
        "phone_" to "Podaj poprawny numer telefonu",
        "phone__is_not_valid" to "Podaj poprawny numer telefonu"
    )

    /**
     * Returns null instead of throwing when the text is not valid ApiError JSON, because
     * runCatching swallows every Gson exception.
     */
    @JvmStatic
    fun parseError(response: String?): ApiError? = Rest.getGson()
            .runCatching { fromJson(response, ApiError::class.java) }
            .getOrNull()

    /**
     * Reads the body inside runCatching, so a read failure also ends as null. An OkHttp body can
     * be read only once, so the caller cannot read it again afterwards.
     */
    @JvmStatic
    fun <T> parseError(response: ResponseBody?): ApiError? = Rest.getGson()
            .runCatching { fromJson(response?.string(), ApiError::class.java) }
            .getOrNull()

    /**
     * Throws when the call failed or returned no body. The exception message is the translated
     * error text, so getErrorToShow(Throwable) can show it as it is.
     */
    @Throws(ApiException::class)
    fun <T> Response<T>.getOrThrow(): T {
        when {
            // A successful response with a null body also throws. Its errorBody is null, so the
            // message comes from parsing an empty string.
            body() == null || isSuccessful == false -> throw ApiException(prepareErrorToShow(this))
            else -> return body()!!
        }
    }

    /**
     * A null defaultMessage falls back to the resource string, and null translations become an
     * empty list. localMessages always follow the given ones, so both sets end up in the new
     * dictionary.
     */
    @JvmStatic
    fun init(defaultMessage: String?, errorTranslations: List<ApiErrorTranslation>?) {
        apiErrorDictionary = ApiErrorDictionary(defaultMessage ?: this.defaultMessage, errorTranslations.orEmpty() + localMessages)
    }

    /**
     * Builds an ApiError from separate parts and translates it, for callers that have no raw JSON.
     */
    @JvmStatic
    fun getErrorToShow(code: Int?, serviceName: String?, validationMessages: List<String>?): String {
        return apiErrorDictionary.translate(
                ApiError(
                        code,
                        serviceName,
                        validationMessages
                )
        )
    }

    /**
     * Only an ApiException with a non-null message keeps its text. Any other throwable, or a null
     * message, gets the dictionary's translation of null.
     */
    @JvmStatic
    fun getErrorToShow(throwable: Throwable): String {
        return (throwable as? ApiException)?.message ?: apiErrorDictionary.translate(null)
    }

    /**
     * A null body is treated as empty text. The body is read here, outside runCatching, so a read
     * failure is not caught.
     */
    @JvmStatic
    fun prepareErrorToShow(response: ResponseBody?): String = response?.string().orEmpty()
            .let(this::prepareErrorToShow)

    /**
     * A parse failure yields null, and that null still goes to the dictionary, so an unreadable
     * body still produces a translated message.
     */
    @JvmStatic
    fun prepareErrorToShow(response: String): String = parseError(response)
            .let(this::resolveMessage)

    @JvmStatic
    fun resolveMessage(apiError: ApiError?) = apiErrorDictionary.translate(apiError)

    /**
     * Uses errorBody, which Retrofit fills only for unsuccessful responses.
     */
    @JvmStatic
    fun <T> prepareErrorToShow(response: Response<T>): String = prepareErrorToShow(response.errorBody())

    /**
     * Returns the parsed model rather than text, for callers that need the code or service. The
     * result is null when the body is absent or is not ApiError JSON.
     */
    @JvmStatic
    fun <T> prepareErrorModelToShow(response: Response<T>): ApiError? = parseError(response.errorBody()?.string())

    /**
     * Wraps the JSON in a ResponseBody with no media type, so it takes the same path as an error
     * body from the network.
     */
    @JvmStatic
    fun prepareErrorFromJson(json: String): String = prepareErrorToShow(ResponseBody.create(null, json))

    /**
     * Reads the body and shows its translated message in an InfoDialog.
     */
    @JvmStatic
    fun showErrorDialog(response: ResponseBody?) {
        InfoDialog.show(prepareErrorToShow(response))
    }
}
