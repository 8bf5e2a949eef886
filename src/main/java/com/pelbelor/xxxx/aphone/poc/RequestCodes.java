/*
 * Pairs integer request codes with request classes. Each public static final int constant carries
 * an @ApiClass annotation that names the BaseApi subclass whose buildRequest builds the request
 * for that code. The class holds only these constants and inherits the rest from BaseApiCodes.
 * Declaration order is not numeric: codes from 2 to 251 are interleaved with codes in the 800s, so
 * scan by value rather than by position when tracing a code.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.bookshelf.CreateGroupRequest;
import com.pelbelor.xxxx.aphone.bookshelf.GetHomeMenusRequest;
import com.pelbelor.xxxx.aphone.bookshelf.GetUserBindInfoRequest;
import com.pelbelor.xxxx.aphone.bookshelf.GetUserBookListRequest;
import com.pelbelor.xxxx.aphone.bookshelf.GetUserBookListWithoutGroupRequest;
import com.pelbelor.xxxx.aphone.bookshelf.GetUserDeskListRequest;
import com.pelbelor.xxxx.aphone.bookshelf.QueryGroupBooksRequest;
import com.pelbelor.xxxx.aphone.bookshelf.QueryGroupListByPathRequest;
import com.pelbelor.xxxx.aphone.bookshelf.QueryGroupsRequest;
import com.pelbelor.xxxx.aphone.bookshelf.UnbindUserRouterAccountRequest;
import com.pelbelor.xxxx.aphone.bookshelf.UpdateBooksGroupRequest;
import com.pelbelor.xxxx.aphone.bookshelf.UpdateUserBookGroupBookRequest;
import com.pelbelor.xxxx.aphone.bookshelf.UpdateUserBookTopRequest;
import com.pelbelor.xxxx.aphone.bookshelf.UpdateUserDeskGroupBookRequest;
import com.pelbelor.xxxx.aphone.bookshelf.UpdateUserDeskRequest;
import com.pelbelor.xxxx.aphone.bookshelf.UpdateUserDeskTopRequest;
import com.pelbelor.xxxx.aphone.knowledge.model.ModelInfoRequest;
import com.pelbelor.xxxx.aphone.submit.BindPenRequest;
import com.pelbelor.xxxx.aphone.submit.BookAuthorityRequest;
import com.pelbelor.xxxx.aphone.submit.BookMemberRecordListRequest;
import com.pelbelor.xxxx.aphone.submit.BookModelTaskRequest;
import com.pelbelor.xxxx.aphone.submit.BookVolumePicRequest;
import com.pelbelor.xxxx.aphone.submit.GetBoundPenRequest;
import com.pelbelor.xxxx.aphone.submit.NextModelJumpRequest;
import com.pelbelor.xxxx.aphone.submit.ReadBookRequest;
import com.pelbelor.xxxx.aphone.submit.ScanBookRecordListRequest;
import com.pelbelor.xxxx.aphone.submit.ScanClientInfoRequest;
import com.pelbelor.xxxx.aphone.submit.SubmitBookMedalRequest;
import com.pelbelor.xxxx.aphone.submit.SubmitBookPointRequest;
import com.pelbelor.xxxx.aphone.submit.SubmitDynamicMessageRequest;
import com.pelbelor.xxxx.aphone.submit.SubmitModelLessonResultRequest;
import com.pelbelor.xxxx.aphone.submit.SubmitQrTokenRequest;
import com.pelbelor.xxxx.aphone.submit.SubmitScanQrCodeRequest;
import com.pelbelor.xxxx.aphone.submit.UnbindPenRequest;
import com.pelbelor.xxxx.aphone.submit.VideoUrlRequest;
import com.pelbelor.xxxx.aphone.submit.WordDictationPathRequest;
import com.pelbelor.xxxx.aphone.request.ArticleInfoRequest;
import com.pelbelor.xxxx.aphone.request.CancelAccountRequest;
import com.pelbelor.xxxx.aphone.request.SubmitTimeCostRequest;
import com.pelbelor.xxxx.aphone.net.userinfo.AddHobbyTagRequest;
import com.pelbelor.xxxx.aphone.net.userinfo.GetHobbyTagsRequest;
import com.pelbelor.xxxx.aphone.net.userinfo.LoginTokenRequest;
import com.pelbelor.xxxx.aphone.net.userinfo.UpdateHobbyTagsRequest;

import zhl.common.request.ApiClass;
import zhl.common.request.BaseApiCodes;

public class RequestCodes extends BaseApiCodes {

    /**
     * Classes named without an import, such as ConfigRequest, resolve to this same package. The
     * imports above cover the bookshelf, submit, request, knowledge.model and net.userinfo
     * packages.
     */
    @ApiClass(ApiClassName = ConfigRequest.class)
    public static final int REQUEST_CODE_256 = 256;

    /**
     * These are compile-time constants, so their values are copied into every class that
     * references them. Changing a value needs those callers rebuilt as well.
     */
    @ApiClass(ApiClassName = OssConfigRequest.class)
    public static final int REQUEST_CODE_310 = 310;

    /**
     * FileUploadRequest, like OssConfigRequest, is a same-package class, resolved without an
     * import.
     */
    @ApiClass(ApiClassName = FileUploadRequest.class)
    public static final int REQUEST_CODE_488 = 488;

    /**
     * LoginTokenRequest comes from the net.userinfo package and is imported above.
     */
    @ApiClass(ApiClassName = LoginTokenRequest.class)
    public static final int REQUEST_CODE_501 = 501;

    /**
     * Purpose-named constants such as MODULE_RESOURCE_CODE sit beside numbered ones. The name does
     * not show the value, 696, so a search by number will not find it by name.
     */
    @ApiClass(ApiClassName = ModuleResourceRequest.class)
    public static final int MODULE_RESOURCE_CODE = 696;

    /**
     * 699 is paired with BookCatalogAudioRequest, whose buildRequest reads a book id and a catalog
     * id from its first two arguments.
     */
    @ApiClass(ApiClassName = BookCatalogAudioRequest.class)
    public static final int BOOK_CATALOG_AUDIO_CODE = 699;

    /**
     * For every REQUEST_CODE_ field here, the suffix equals the value; for example,
     * REQUEST_CODE_725 is 725.
     */
    @ApiClass(ApiClassName = SubmitTimeCostRequest.class)
    public static final int REQUEST_CODE_725 = 725;

    @ApiClass(ApiClassName = CoursewareStarExistsRequest.class)
    public static final int REQUEST_CODE_727 = 727;

    @ApiClass(ApiClassName = ArticleInfoRequest.class)
    public static final int REQUEST_CODE_729 = 729;

    @ApiClass(ApiClassName = CancelAccountRequest.class)
    public static final int REQUEST_CODE_732 = 732;

    /**
     * Codes 809 to 830 pair with submit-package classes, except 826, which uses ModelInfoRequest
     * from knowledge.model. 811 and 824 are not declared.
     */
    @ApiClass(ApiClassName = SubmitScanQrCodeRequest.class)
    public static final int REQUEST_CODE_809 = 809;

    @ApiClass(ApiClassName = ScanBookRecordListRequest.class)
    public static final int REQUEST_CODE_810 = 810;

    @ApiClass(ApiClassName = NextModelJumpRequest.class)
    public static final int REQUEST_CODE_812 = 812;

    @ApiClass(ApiClassName = WordDictationPathRequest.class)
    public static final int REQUEST_CODE_813 = 813;

    @ApiClass(ApiClassName = BookModelTaskRequest.class)
    public static final int REQUEST_CODE_814 = 814;

    @ApiClass(ApiClassName = SubmitBookMedalRequest.class)
    public static final int REQUEST_CODE_815 = 815;

    @ApiClass(ApiClassName = SubmitBookPointRequest.class)
    public static final int REQUEST_CODE_816 = 816;

    @ApiClass(ApiClassName = SubmitModelLessonResultRequest.class)
    public static final int REQUEST_CODE_817 = 817;

    @ApiClass(ApiClassName = BookVolumePicRequest.class)
    public static final int REQUEST_CODE_818 = 818;

    @ApiClass(ApiClassName = BookAuthorityRequest.class)
    public static final int REQUEST_CODE_819 = 819;

    @ApiClass(ApiClassName = BindPenRequest.class)
    public static final int REQUEST_CODE_820 = 820;

    @ApiClass(ApiClassName = GetBoundPenRequest.class)
    public static final int REQUEST_CODE_821 = 821;

    @ApiClass(ApiClassName = UnbindPenRequest.class)
    public static final int REQUEST_CODE_822 = 822;

    /**
     * From here, small codes (2 to 28, then 60 to 251) alternate with codes from 823 upward.
     */
    @ApiClass(ApiClassName = UserInfoRequest.class)
    public static final int REQUEST_CODE_2 = 2;

    @ApiClass(ApiClassName = SubmitDynamicMessageRequest.class)
    public static final int REQUEST_CODE_823 = 823;

    @ApiClass(ApiClassName = RegisterCodeRequest.class)
    public static final int REQUEST_CODE_3 = 3;

    @ApiClass(ApiClassName = VideoUrlRequest.class)
    public static final int WEIXIN_BIND_CODE = 825;

    @ApiClass(ApiClassName = PasswordLoginRequest.class)
    public static final int REQUEST_CODE_4 = 4;

    @ApiClass(ApiClassName = ModelInfoRequest.class)
    public static final int REQUEST_CODE_826 = 826;

    @ApiClass(ApiClassName = UpdateForgetPasswordRequest.class)
    public static final int REQUEST_CODE_5 = 5;

    @ApiClass(ApiClassName = ReadBookRequest.class)
    public static final int REQUEST_CODE_827 = 827;

    @ApiClass(ApiClassName = SubmitStudentInfoRequest.class)
    public static final int REQUEST_CODE_6 = 6;

    @ApiClass(ApiClassName = BookMemberRecordListRequest.class)
    public static final int REQUEST_CODE_828 = 828;

    @ApiClass(ApiClassName = UpdateStudentInfoRequest.class)
    public static final int REQUEST_CODE_15 = 15;

    @ApiClass(ApiClassName = ScanClientInfoRequest.class)
    public static final int REQUEST_CODE_829 = 829;

    @ApiClass(ApiClassName = UpdatePhoneRequest.class)
    public static final int REQUEST_CODE_21 = 21;

    @ApiClass(ApiClassName = SubmitQrTokenRequest.class)
    public static final int REQUEST_CODE_830 = 830;

    @ApiClass(ApiClassName = UpdatePasswordRequest.class)
    public static final int REQUEST_CODE_22 = 22;

    /**
     * WeixinBindCheckRequest at 833 takes an open id and an app id as its two String arguments.
     */
    @ApiClass(ApiClassName = WeixinBindCheckRequest.class)
    public static final int WEIXIN_BIND_CODE_833 = 833;

    @ApiClass(ApiClassName = UploadAvatarRequest.class)
    public static final int REQUEST_CODE_23 = 23;

    @ApiClass(ApiClassName = SubmitBindingInfoRequest.class)
    public static final int REQUEST_CODE_834 = 834;

    /**
     * APK_VERSION_CODE is 24 and sits among the low codes. Its request class ignores any
     * arguments.
     */
    @ApiClass(ApiClassName = ApkVersionInfoRequest.class)
    public static final int APK_VERSION_CODE = 24;

    @ApiClass(ApiClassName = RegisterInfoRequest.class)
    public static final int REQUEST_CODE_835 = 835;

    @ApiClass(ApiClassName = ShareConfigRequest.class)
    public static final int REQUEST_CODE_27 = 27;

    @ApiClass(ApiClassName = AliLoginRequest.class)
    public static final int REQUEST_CODE_836 = 836;

    /**
     * LOGIN_VERIFY_CODE is 28. LoginVerifyRequest needs no arguments and sends only op_path.
     */
    @ApiClass(ApiClassName = LoginVerifyRequest.class)
    public static final int LOGIN_VERIFY_CODE = 28;

    /**
     * ALIPAY_BIND_CODE, 837, expects a ThreeLoginEntity followed by an Integer need_token flag.
     * Any other order fails its casts.
     */
    @ApiClass(ApiClassName = AlipayBindRequest.class)
    public static final int ALIPAY_BIND_CODE = 837;

    @ApiClass(ApiClassName = UserMemberRequest.class)
    public static final int REQUEST_CODE_60 = 60;

    @ApiClass(ApiClassName = DouyinLoginRequest.class)
    public static final int REQUEST_CODE_838 = 838;

    @ApiClass(ApiClassName = CardExpireStatusRequest.class)
    public static final int REQUEST_CODE_70 = 70;

    @ApiClass(ApiClassName = BindDouyinOpenIdRequest.class)
    public static final int REQUEST_CODE_839 = 839;

    @ApiClass(ApiClassName = BookPageInfoRequest.class)
    public static final int REQUEST_CODE_101 = 101;

    /**
     * Codes 840 to 852 all pair with bookshelf-package classes, and 855, 856 and 859 do as well.
     */
    @ApiClass(ApiClassName = GetUserDeskListRequest.class)
    public static final int REQUEST_CODE_840 = 840;

    @ApiClass(ApiClassName = BookDownloadInfoRequest.class)
    public static final int REQUEST_CODE_102 = 102;

    @ApiClass(ApiClassName = QueryGroupListByPathRequest.class)
    public static final int REQUEST_CODE_841 = 841;

    @ApiClass(ApiClassName = BookCatalogRequest.class)
    public static final int REQUEST_CODE_103 = 103;

    @ApiClass(ApiClassName = UpdateUserDeskGroupBookRequest.class)
    public static final int REQUEST_CODE_842 = 842;

    @ApiClass(ApiClassName = BookVersionRequest.class)
    public static final int REQUEST_CODE_104 = 104;

    @ApiClass(ApiClassName = CreateGroupRequest.class)
    public static final int REQUEST_CODE_843 = 843;

    @ApiClass(ApiClassName = SubmitLessonResultRequest.class)
    public static final int REQUEST_CODE_111 = 111;

    @ApiClass(ApiClassName = UpdateUserDeskTopRequest.class)
    public static final int REQUEST_CODE_844 = 844;

    @ApiClass(ApiClassName = CourseInfoRequest.class)
    public static final int REQUEST_CODE_156 = 156;

    @ApiClass(ApiClassName = UpdateUserDeskRequest.class)
    public static final int REQUEST_CODE_845 = 845;

    @ApiClass(ApiClassName = BookWordListRequest.class)
    public static final int REQUEST_CODE_195 = 195;

    @ApiClass(ApiClassName = GetUserBookListWithoutGroupRequest.class)
    public static final int REQUEST_CODE_846 = 846;

    @ApiClass(ApiClassName = SearchWordRequest.class)
    public static final int REQUEST_CODE_223 = 223;

    @ApiClass(ApiClassName = GetUserBookListRequest.class)
    public static final int REQUEST_CODE_847 = 847;

    /**
     * Codes 246 to 248 pair with the hobby-tag classes imported from net.userinfo.
     */
    @ApiClass(ApiClassName = AddHobbyTagRequest.class)
    public static final int REQUEST_CODE_246 = 246;

    @ApiClass(ApiClassName = UpdateUserBookTopRequest.class)
    public static final int REQUEST_CODE_848 = 848;

    @ApiClass(ApiClassName = GetHobbyTagsRequest.class)
    public static final int REQUEST_CODE_247 = 247;

    @ApiClass(ApiClassName = UpdateUserBookGroupBookRequest.class)
    public static final int REQUEST_CODE_849 = 849;

    @ApiClass(ApiClassName = UpdateHobbyTagsRequest.class)
    public static final int REQUEST_CODE_248 = 248;

    @ApiClass(ApiClassName = QueryGroupsRequest.class)
    public static final int REQUEST_CODE_850 = 850;

    @ApiClass(ApiClassName = EnglishNameRequest.class)
    public static final int REQUEST_CODE_251 = 251;

    @ApiClass(ApiClassName = QueryGroupBooksRequest.class)
    public static final int REQUEST_CODE_851 = 851;

    @ApiClass(ApiClassName = UpdateBooksGroupRequest.class)
    public static final int REQUEST_CODE_852 = 852;

    /**
     * 853 and 854 name classes from this package, resolved without imports.
     */
    @ApiClass(ApiClassName = HasPasswordRequest.class)
    public static final int REQUEST_CODE_853 = 853;

    @ApiClass(ApiClassName = SubmitPasswordRequest.class)
    public static final int REQUEST_CODE_854 = 854;

    @ApiClass(ApiClassName = GetUserBindInfoRequest.class)
    public static final int REQUEST_CODE_855 = 855;

    @ApiClass(ApiClassName = UnbindUserRouterAccountRequest.class)
    public static final int REQUEST_CODE_856 = 856;

    /**
     * EMPTY_ACCOUNT_CODE, 857, is paired with EmptyAccountRequest, whose buildRequest returns null
     * for any arguments.
     */
    @ApiClass(ApiClassName = EmptyAccountRequest.class)
    public static final int EMPTY_ACCOUNT_CODE = 857;

    /**
     * SMS_LOGIN_CODE is 666, outside both the low range and the 800s. SmsLoginRequest expects a
     * String code and an Integer uid.
     */
    @ApiClass(ApiClassName = SmsLoginRequest.class)
    public static final int SMS_LOGIN_CODE = 666;

    /**
     * ALIPAY_AUTH_CODE, 858, needs no arguments, and its request always sends id "1".
     */
    @ApiClass(ApiClassName = AlipayAuthInfoRequest.class)
    public static final int ALIPAY_AUTH_CODE = 858;

    @ApiClass(ApiClassName = GetHomeMenusRequest.class)
    public static final int REQUEST_CODE_859 = 859;

    /**
     * UploadAvatarRequest2 at 860 is a different class from UploadAvatarRequest at 23, so each
     * code keeps its own builder.
     */
    @ApiClass(ApiClassName = UploadAvatarRequest2.class)
    public static final int REQUEST_CODE_860 = 860;

    /**
     * MEMBER_INFO_CODE, 417, pairs with MemberInfoRequest, which ignores its arguments and parses
     * a list reply.
     */
    @ApiClass(ApiClassName = MemberInfoRequest.class)
    public static final int MEMBER_INFO_CODE = 417;

    /**
     * Every value declared in this class is distinct. 811, 824, 831 and 832 are not used here.
     */
    @ApiClass(ApiClassName = AccountCancelStatusRequest.class)
    public static final int ACCOUNT_CANCEL_STATUS_CODE = 480;

}
