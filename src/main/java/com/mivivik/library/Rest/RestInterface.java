/*
 * Retrofit declarations for the mobile backend: each method returns a retrofit2 Call that the
 * caller must execute or enqueue, and its response body is converted into the declared model type.
 * Because every path begins with "/", Retrofit resolves it against the root of the base URL's
 * host, dropping any path in the base URL. The /api/v1/mobile endpoints take JSON bodies via
 * @Body, while several /mobile/children endpoints send form-encoded fields. Call<Void> endpoints
 * discard the response body, so only the status code matters.
 */
package com.mivivik.library.Rest;

import com.mivivik.library.Modules.MiviVikProduct.model.AddToCartRequest;
import com.mivivik.library.Modules.MiviVikProduct.model.ChangeClipboardRequest;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductsResponse;
import com.mivivik.library.Pages.BasketPage.models.Cart;
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyRequest;
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyResponse;
import com.mivivik.library.Pages.CardBenefit.models.ChildrenList;
import com.mivivik.library.Pages.CardBenefit.models.RegisterToLoyaltyRequest;
import com.mivivik.library.Pages.CardBenefit.models.SaveChildResponse;
import com.mivivik.library.Pages.MenuPage.wishlist.model.WishListPositionsWithPaging;
import com.mivivik.library.Pages.NewsLetterPage.model.SubscribeToNewsletterRequest;
import com.mivivik.library.Pages.Order.model.StoresResponse;
import com.mivivik.library.Pages.SearchPage.models.ProductAnswear;
import com.mivivik.library.Pages.ShopMap.model.MapModelFromApiResponse;
import com.mivivik.library.Rest.response.UserAccountDetailsResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RestInterface {
    @POST("/api/v1/mobile/newsletter/subscribe")
    Call<ResponseBody> subscribeToNewsletter(
                     @Body SubscribeToNewsletterRequest subscribeToNewsletterRequest);

    @GET("/api/v1/mobile/product/list")
    Call<ProductsResponse> getProductsBySku(@Query("skuCodes") List<String> skuCodes);

    @POST("/api/v1/mobile/oauth/logout")
    Call<BaseResponse> logout();

    @GET("/api/v1/mobile/cart")
    Call<Cart> getCart();

    @POST("/api/v1/mobile/cart/products")
    Call<Void> addToCart(@Body AddToCartRequest map);


    @POST("/api/v1/mobile/loyalty/register")
    Call<Void> postRegisterToLoyalty(@Body RegisterToLoyaltyRequest registerToLoyaltyRequest);


    @POST("/api/v1/mobile/loyalty/activate")
    Call<Void> postRegisterToLoyaltyUserWithCard(@Body RegisterToLoyaltyRequest registerToLoyaltyRequest);

    @GET("/api/v1/mobile/wish-list/list")
    Call<WishListPositionsWithPaging> getWishListPaging(@Query("page") int page, @Query("pageSize") int pageSize);


    @POST("/api/v1/mobile/wish-list/products")
    Call<Void> addToClipboardNew(@Body ChangeClipboardRequest changeClipboardRequest);

    @HTTP(method = "DELETE", path = "/api/v1/mobile/wish-list/products", hasBody = true)
    Call<Void> removeFromClipboardNew(@Body ChangeClipboardRequest changeClipboardRequest);

    @GET("/mobile/children/removeAll")
    Call<BaseResponse> removeAllChildren();

    @FormUrlEncoded()
    @POST("/mobile/children/remove")
    Call<BaseResponse> removeChild(@Field("child_id") String child_id);

    @FormUrlEncoded()
    @POST("/mobile/children/save")
    Call<SaveChildResponse> saveChild(@Field(value = "firstname") String name, @Field(value = "gender") String gender, @Field(value = "child_dob") String child_dob, @Field(value = "tou") int tou, @Field(value = "child_id") String child_id, @Field(value = "relation_type") int relation_type, @Field(value = "consent_e") int consent_e);

    @POST("/mobile/children/list")
    Call<ChildrenList> getChildrenList();

    @POST("/api/v1/mobile/loyalty/activate-form")
    Call<ActivateLoyaltyResponse> postActivateLoyalty(@Body ActivateLoyaltyRequest registerToLoyaltyRequest);

    @Deprecated
    @GET("/mobile/stores/list")
    Call<MapModelFromApiResponse> storesList();

    @GET("/api/v1/mobile/delivery-channels/stores/search")
    Call<StoresResponse> findStores(@Query("search") String query);

    /**
     * The entries of options are appended after q and limit, so filters can be added without a new
     * method; the overload below sends a fixed page offset p instead.
     */
    @GET("/mobile/products/list")
    Call<ProductAnswear> getProducts(@Query("q") String query, @Query("limit") long limit, @QueryMap HashMap<String, String> options);

    @GET("/mobile/products/list")
    Call<ProductAnswear> getProducts(@Query("q") String query, @Query("limit") long limit, @Query("p") int offset);

    @Deprecated
    @GET("/api/v1/mobile/customer/complete")
    Call<UserAccountDetailsResponse> getUserAccountDetails();
}
