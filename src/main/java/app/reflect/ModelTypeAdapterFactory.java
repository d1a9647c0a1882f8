/*
 * Supplies Gson with ready-made TypeAdapter instances for a fixed set of model classes and returns
 * null for any other type, so Gson falls back to its remaining factories. The create method runs
 * one long chain of checks. Most checks compare the token's raw type to a single class by
 * identity, and three instead test whether it is a subtype of a given class. The first match
 * builds its adapter from the requesting Gson plus two static tables that are created once and
 * shared by every adapter, then returns. Each call to getRawType is guarded, so a
 * NoClassDefFoundError makes that check fail instead of escaping from the factory.
 */
package app.reflect;

import app.com.brd.data.models.tdr.GetETDRAccountsListModel;
import app.com.brd.siminfo.ContactInfo;
import app.com.brd.tapandpay.models.CardToEncrypt;
import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialImageCaptureData;
import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialImageCaptureResponse;
import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialResultResponse;
import app.com.brd.ui.smartaccount.accountinfo.ocr.model.OcrImageResponse;
import app.com.brd.ui.smartaccount.accountinfo.ocr.model.OcrResultResponse;
import app.com.brd.ui.smartaccount.accountinfo.ocr.model.TypeResponse;
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.FaceRecognizerTester;
import app.com.brd.utils.biometric.CiphertextWrapper;

import com.telnenix.sdk.domain.configuration.model.AppTracking;
import com.telnenix.sdk.domain.configuration.model.SdkParameters;
import com.telnenix.sdk.domain.configuration.model.VisitorInfo;
import com.telnenix.sdk.domain.geofence.model.GeofenceCluster;
import com.telnenix.sdk.domain.geofence.model.GeofenceEvent;
import com.telnenix.sdk.domain.geofence.model.GeofenceHistory;
import com.telnenix.sdk.domain.inappmessage.model.Content;
import com.telnenix.sdk.domain.inappmessage.model.ContentParams;
import com.telnenix.sdk.domain.inappmessage.model.Criterion;
import com.telnenix.sdk.domain.inappmessage.model.DisplayCondition;
import com.telnenix.sdk.domain.inappmessage.model.DisplayRule;
import com.telnenix.sdk.domain.inappmessage.model.DisplayRuleSet;
import com.telnenix.sdk.domain.inappmessage.model.DisplayTiming;
import com.telnenix.sdk.domain.inappmessage.model.InAppMessage;
import com.telnenix.sdk.domain.inappmessage.model.InAppMessageData;
import com.telnenix.sdk.domain.inappmessage.model.InlineTarget;
import com.telnenix.sdk.domain.inappmessage.model.ScreenNameFilter;
import com.telnenix.sdk.domain.inappmessage.model.Story;
import com.telnenix.sdk.domain.inappmessage.model.StoryCover;
import com.telnenix.sdk.domain.inappmessage.model.StoryCta;
import com.telnenix.sdk.domain.inappmessage.model.StorySet;
import com.telnenix.sdk.domain.inappmessage.model.StorySetFontWeight;
import com.telnenix.sdk.domain.inappmessage.model.StorySetHeaderCover;
import com.telnenix.sdk.domain.inappmessage.model.StorySetHeaderTitle;
import com.telnenix.sdk.domain.inappmessage.model.StorySetStyling;
import com.telnenix.sdk.domain.inappmessage.model.VisitCount;
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage;
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessageData;
import com.telnenix.sdk.domain.push.model.ActionButton;
import com.telnenix.sdk.domain.push.model.CarouselItem;
import com.telnenix.sdk.domain.push.model.CustomParam;
import com.telnenix.sdk.domain.push.model.Media;
import com.telnenix.sdk.domain.push.model.Message;
import com.telnenix.sdk.domain.push.model.NotificationType;
import com.telnenix.sdk.domain.rfm.model.RFMScore;
import com.telnenix.sdk.domain.subscription.model.Subscription;
import com.telnenix.sdk.domain.visitcount.model.VisitCountItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.elnorel.fusioninspect.model.ForceUpdatePayload;
import com.elnorel.logging.data.model.CrashReportResponse;
import com.elnorel.logging.data.model.CrashReproResponse;
import com.elnorel.logging.data.model.NetStatsResponse;
import com.elnorel.network.model.RatingEngineFeedbackResponse;
import com.elnorel.network.utils.MessageErrorModel;
import com.elnorel.shared.data.model.BugDetailsResponse;
import com.elnorel.shared.data.model.BugReportReproResponse;
import com.elnorel.shared.data.model.BugReportResponse;
import com.elnorel.shared.data.model.CommentsResponse;
import com.elnorel.shared.data.model.ComplaintReportResponse;
import com.elnorel.shared.data.model.DeleteCommentResponse;
import com.elnorel.shared.data.model.GuestModel;
import com.elnorel.shared.data.model.HandShakeResponse;
import com.elnorel.shared.data.model.MyBug;
import com.elnorel.shared.data.model.MyBugsResponse;
import com.elnorel.shared.data.model.PostCommentResponse;
import com.elnorel.shared.data.model.RatingEngineSubmitResponse;
import com.elnorel.shared.data.model.SignInResponse;
import com.elnorel.shared.data.model.SurveyFeedbackSubmitResponse;
import com.elnorel.v2.data.model.Dialogue;
import com.elnorel.v2.data.model.LoadPartialsResponse;
import com.elnorel.v2.data.model.Question;
import com.elnorel.v2.data.model.SurveyFeedbackResponse;
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse;
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel;
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse;
import com.sdk.fortanixor.models.CreateRegResponse;
import com.sdk.fortanixor.models.GetChallengeResponse;
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel;
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse;
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel;
import com.veldarex.network.utils.MyResponse;
import com.veldarex.payanyone.domain.model.IBFTBank;
import com.veldarex.shared.data.model.accountmodels.ATMCard;
import com.veldarex.shared.data.model.accountmodels.domain.AccMaintenanceCertificatePDFDTO;
import com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse;
import com.veldarex.shared.data.model.billmanagement.MenuItem;
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO;
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData;
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList;
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;
import com.veldarex.shared.data.model.paymentsmodels.SchedulePayment;
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills;
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType;
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain;
import com.veldarex.shared.localsearch.LocalSearchObject;
import com.veldarex.shared.localsearch.custommodels.Assistant;
import com.veldarex.shared.utils.schedulepayment.BillType;
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel;
import com.zenvonix.faceoff.fingerprint.NadraHelpers.NadraMiddlewareReponse;
import com.zenvonix.faceoff.fingerprint.NadraHelpers.NadraResponse;
import com.zenvonix.faceoff.fingerprint.NadraHelpers.PersonData;
import com.zenvonix.faceoff.fingerprint.NadraHelpers.ResponseData;
import com.zenvonix.faceoff.fingerprint.NadraHelpers.ResponseStatus;
import com.zenvonix.faceoff.fingerprint.Telemetry.LicensePayload;
import com.zenvonix.faceoff.fingerprint.Telemetry.ScanningPayload;
import com.zenvonix.faceoff.fingerprint.Telemetry.Telemetry;
import com.zenvonix.faceoff.fingerprint.Telemetry.TelemetryRequest;
import com.zenvonix.faceoff.fingerprint.licensing.License;
import com.zenvonix.faceoff.fingerprint.licensing.LicenseResponse;
import com.zenvonix.faceoff.fingerprint.models.BasicAuthResponse;
import com.zenvonix.faceoff.fingerprint.models.IdentificationResponse;
import com.drateria.sdk.internal.licensing.domain.model.BiolibLicense;
import com.drateria.sdk.internal.licensing.domain.model.SdkLicense;
import com.drateria.sdk.internal.licensing.domain.persistence.model.BiometricLicense;

/**
 * Maps model classes to their generated Gson adapters. A lookup whose raw type
 * cannot be resolved (NoClassDefFoundError) is skipped.
 */
public final class ModelTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Built once when the class is initialized and passed unchanged to every adapter constructor
     * below. All adapters from every create call share this one object, including those built for
     * any Gson instance that registers this factory.
     */
    private static final DebugFrameTable debugFrameTable = new DebugFrameTable();
    /**
     * Shared the same way as debugFrameTable: one static instance, created at class initialization
     * and handed to each adapter as the third constructor argument. Because it is static final it
     * cannot be replaced at run time, so whatever state it holds is common to all adapters.
     */
    private static final FrameTable frameTable = new FrameTable();

    /**
     * Gson calls this with a TypeToken when it needs an adapter, trying its registered factories
     * in turn, and a null result tells it to ask the next one. The method returns at the first
     * matching branch, so each call builds at most one adapter. A type that matches nothing
     * reaches the final return null.
     */
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Reassigned before each identity check rather than read once. A null here means the
        // lookup threw NoClassDefFoundError, and the rawType != null guard on the branch then
        // makes that branch fail so the chain moves on.
        Class<? super T> rawType;
        // Written only by the three subtype branches, for StorySetFontWeight, BillType and
        // NotificationType. Each of them sets it afresh, so a value left by one never carries over
        // to another.
        boolean assignable;
        // The try covers only the getRawType call. When that call throws NoClassDefFoundError the
        // factory does not fail: this branch is skipped and the next branch reads the raw type
        // again under its own guard.
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            // Setting null instead of rethrowing keeps the error local to this one check. The null
            // test below short-circuits the && so the class literal on the right side is never
            // compared.
            rawType = null;
        }
        // The comparison is by identity, so only the exact imported OcrResultResponse matches. Its
        // subclasses, and the com.veldarex OcrResultResponse, fall through to later branches.
        if (rawType != null && rawType == OcrResultResponse.class) {
            // The cast to TypeAdapter<T> is unchecked because generics are erased. It holds here
            // since T's raw type was just shown to be exactly OcrResultResponse, and every return
            // in the chain relies on the same pairing between the branch test and the adapter it
            // builds.
            return (TypeAdapter<T>) new OcrResultResponseAdapter(gson, debugFrameTable, frameTable);
        }
        // The raw type is read again for each branch even though the same token gives the same
        // class each time. Each repetition keeps its own NoClassDefFoundError guard, so branches
        // stay independent and can be reordered or removed one at a time.
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Example: a request for TypeToken<CardToEncrypt> fails the OcrResultResponse test above,
        // reaches this branch and returns a new CardToEncryptAdapter. A class that extends
        // CardToEncrypt fails here, because == compares class objects, and gets an adapter only if
        // a later branch matches it.
        if (rawType != null && rawType == CardToEncrypt.class) {
            return (TypeAdapter<T>) new CardToEncryptAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // ComplaintReportResponse and its nested ComplaintData are matched by separate branches
        // far apart in the chain. A request for the outer class never covers the nested one, which
        // is handled only when Gson asks for ComplaintData itself.
        if (rawType != null && rawType == ComplaintReportResponse.class) {
            return (TypeAdapter<T>) new ComplaintReportResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The nested AllowCredential is tested long before its outer GetChallengeResponse near the
        // end of the chain. Each check here is an exact identity test on a different class, so
        // this order does not change which adapter either class receives.
        if (rawType != null && rawType == GetChallengeResponse.AllowCredential.class) {
            return (TypeAdapter<T>) new AllowCredentialTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // PrepaidServices has several nested types handled in scattered branches: Table here, then
        // DatasetPPV, DatasetWIZ, SuperLoadList, GnbBillList and DatasetMTOP, with the outer
        // PrepaidServices in between. Each of these branches matches only its exact class, so
        // another nested type would need its own branch.
        if (rawType != null && rawType == PrepaidServices.Table.class) {
            return (TypeAdapter<T>) new PrepaidTableAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // MenuItem is matched on its own, and the separate GetPaymentMenuListResponse branch does
        // not cover it. A List<MenuItem> request has raw type List, which no branch matches, so
        // this branch runs only once Gson asks for the element type MenuItem directly.
        if (rawType != null && rawType == MenuItem.class) {
            return (TypeAdapter<T>) new MenuItemAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The outer GetETDRAccountsListModel is matched here, and its nested DataTable follows
        // later with DataTableAdapter. The similarly named CallAutoLoanInquiryModel.DataTable is a
        // different class that goes to CallAutoLoanDataTableAdapter, so a shared nested simple
        // name never decides the adapter.
        if (rawType != null && rawType == GetETDRAccountsListModel.class) {
            return (TypeAdapter<T>) new EtdrAccountsListModelAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // LoadPartialsResponse here is the imported one, so this is its TagDto. The TagDto nested
        // in the fully qualified v2complaint LoadPartialsResponse is checked near the end and gets
        // TagDtoTypeAdapter instead of TagDtoAdapter.
        if (rawType != null && rawType == LoadPartialsResponse.TagDto.class) {
            return (TypeAdapter<T>) new TagDtoAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Only GuestModel itself gets GuestModelAdapter. As in every branch, a new adapter object
        // is built on each matching call, and any reuse comes from Gson caching what this method
        // returns.
        if (rawType != null && rawType == GuestModel.class) {
            return (TypeAdapter<T>) new GuestModelAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // BiolibLicense and its nested EnforcedPreferences and Features each need their own
        // branch. Whenever Gson requests an adapter for one of the nested types, it calls create
        // again with that type and reaches the matching branch lower down.
        if (rawType != null && rawType == BiolibLicense.class) {
            return (TypeAdapter<T>) new BiolibLicenseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // FacialImageCaptureData maps to FacialImageCaptureDataAdapter2, while
        // FacialImageCaptureResponse.Data, a different class, maps to
        // FacialImageCaptureDataAdapter without the suffix. The two adapter names are close, so
        // when editing either branch go by the class literal rather than the adapter name.
        if (rawType != null && rawType == FacialImageCaptureData.class) {
            return (TypeAdapter<T>) new FacialImageCaptureDataAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // VisitCountItem and VisitCount are separate classes with separate branches and adapters.
        // The prefix their names share has no effect on matching, since each test is an exact
        // class comparison.
        if (rawType != null && rawType == VisitCountItem.class) {
            return (TypeAdapter<T>) new VisitCountItemTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // IBFTBank and its nested DtIBFTBankList and Table1 are three distinct classes. Each gets
        // its own adapter from its own branch, so no single branch covers the group.
        if (rawType != null && rawType == IBFTBank.class) {
            return (TypeAdapter<T>) new IbftBankAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // StandingOrder is nested in DisplayStandingOrder, which also has a nested Data. The three
        // classes are matched separately: StandingOrder here, Data later, and the outer class near
        // the end.
        if (rawType != null && rawType == DisplayStandingOrder.StandingOrder.class) {
            return (TypeAdapter<T>) new StandingOrderAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // IdentificationResponseAdapter is constructed fresh on each match, like every adapter
        // here. If the factory is registered on more than one Gson instance, each instance gets
        // its own adapter object, but all of them share the two static tables.
        if (rawType != null && rawType == IdentificationResponse.class) {
            return (TypeAdapter<T>) new IdentificationResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // FCPBill is nested in GetFCPBillsDomain. The outer type is matched much later by
        // GetFcpBillsDomainTypeAdapter, and neither branch covers the other class.
        if (rawType != null && rawType == GetFCPBillsDomain.FCPBill.class) {
            return (TypeAdapter<T>) new FcpBillTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == FacialResultResponse.class) {
            return (TypeAdapter<T>) new FacialResultResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // ContentParams and Content are separate classes, matched in separate branches with their
        // own adapters. A request for Content does not reach this branch.
        if (rawType != null && rawType == ContentParams.class) {
            return (TypeAdapter<T>) new ContentParamsAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetETDRAccountsListModel.DataTable.class) {
            return (TypeAdapter<T>) new DataTableAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // GetBill has nested types DatasetUBLBP, DatasetISP, Dataset1Bill, DatasetOB, DatasetUBP
        // and GNBBill, each with its own later branch. A request for GetBill never reaches those,
        // so each nested branch runs only when Gson asks for that type.
        if (rawType != null && rawType == GetBill.class) {
            return (TypeAdapter<T>) new GetBillAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // ResponseStatus, ResponseData, PersonData, NadraResponse and NadraMiddlewareReponse come
        // from the same imported helper package. Each one is matched by its own branch, never
        // through the others.
        if (rawType != null && rawType == ResponseStatus.class) {
            return (TypeAdapter<T>) new ResponseStatusAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // A request for a supertype of ContactInfo does not match this branch, because the test
        // compares the requested raw type to ContactInfo.class exactly.
        if (rawType != null && rawType == ContactInfo.class) {
            return (TypeAdapter<T>) new ContactInfoAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // CrashReproResponse is a different class from CrashReportResponse. That class has its own
        // branch and a nested Data with yet another, so the similar names do not share an adapter.
        if (rawType != null && rawType == CrashReproResponse.class) {
            return (TypeAdapter<T>) new CrashReproResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The adapter name drops the outer class name: FaceRecognizerTester.ImageData goes to
        // FaceImageDataAdapter. Selection is by the class literal, so the adapter's name plays no
        // part in which type selects it.
        if (rawType != null && rawType == FaceRecognizerTester.ImageData.class) {
            return (TypeAdapter<T>) new FaceImageDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetBill.DatasetUBLBP.class) {
            return (TypeAdapter<T>) new DatasetUBLBPAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the Data nested in the imported OcrResultResponse. The Data nested in the fully
        // qualified OcrResultResponse from shared.ocr.model is a separate class matched further
        // down.
        if (rawType != null && rawType == OcrResultResponse.Data.class) {
            return (TypeAdapter<T>) new OcrResultDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // CreateRegResponse and its nested AuthenticatorSelection, UserEntity, RelyingParty and
        // PubKeyCredParam are all matched by separate identity branches. The outer class comes
        // right after this one, and the others are spread further down.
        if (rawType != null && rawType == CreateRegResponse.AuthenticatorSelection.class) {
            return (TypeAdapter<T>) new AuthenticatorSelectionTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CreateRegResponse.class) {
            return (TypeAdapter<T>) new CreateRegResponseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // BugDetailsResponse has a nested BugDetails handled later, and BugReportResponse has a
        // nested BugData. Each of these four types has its own adapter.
        if (rawType != null && rawType == BugDetailsResponse.class) {
            return (TypeAdapter<T>) new BugDetailsResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetBill.DatasetISP.class) {
            return (TypeAdapter<T>) new DatasetISPAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is CallAutoLoanInquiryModel.DataTable, not the ETDR one. The outer
        // CallAutoLoanInquiryModel is matched later with CallAutoLoanInquiryModelAdapter.
        if (rawType != null && rawType == CallAutoLoanInquiryModel.DataTable.class) {
            return (TypeAdapter<T>) new CallAutoLoanDataTableAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // NetStatsResponse, CrashReportResponse and CrashReproResponse come from one logging model
        // package and are matched separately.
        if (rawType != null && rawType == NetStatsResponse.class) {
            return (TypeAdapter<T>) new NetStatsResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == PrepaidServices.DatasetPPV.class) {
            return (TypeAdapter<T>) new PrepaidDatasetPpvAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // DisplayTiming is one of many in-app message model types, such as DisplayRule,
        // DisplayRuleSet, DisplayCondition, Criterion, ScreenNameFilter and InlineTarget, that
        // each have an exact-match branch. None of them is matched through a shared supertype.
        if (rawType != null && rawType == DisplayTiming.class) {
            return (TypeAdapter<T>) new DisplayTimingAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == BiolibLicense.EnforcedPreferences.class) {
            return (TypeAdapter<T>) new EnforcedPreferencesAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The imported License, from the fingerprint licensing package, goes to LicenseAdapter.
        // The fully qualified License from the SDK licensing model package is a different class
        // with its own branch near the end.
        if (rawType != null && rawType == License.class) {
            return (TypeAdapter<T>) new LicenseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // ATMCard.Card maps to AtmCardAdapter, while the outer ATMCard maps to ATMCardAdapter. The
        // two adapter names differ only in letter case, so keep them apart when editing. ATMCard
        // also has a nested OutDTDataset with a third adapter.
        if (rawType != null && rawType == ATMCard.Card.class) {
            return (TypeAdapter<T>) new AtmCardAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // OutDTDataset is a nested simple name used by GetBillData, GetPayeeDetails and ATMCard.
        // Each is a different class with its own branch, and this one is GetBillData's.
        if (rawType != null && rawType == GetBillData.OutDTDataset.class) {
            return (TypeAdapter<T>) new BillDataOutDatasetAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The nested ScheduledBill is tested here and the outer ScheduledBills much later. Both
        // tests are exact, so swapping their order would change nothing.
        if (rawType != null && rawType == ScheduledBills.ScheduledBill.class) {
            return (TypeAdapter<T>) new ScheduledBillAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == BasicAuthResponse.class) {
            return (TypeAdapter<T>) new BasicAuthResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // HandShakeResponse has nested UIConfig, Menu, Feature and VerCustomParams, plus
        // UIConfig.DynamicProperty and Menu.AdditionalProperties two levels down. Each is a
        // separate class with a separate branch, and the last of them is the final check in the
        // method.
        if (rawType != null && rawType == HandShakeResponse.UIConfig.class) {
            return (TypeAdapter<T>) new HandShakeResponseUIConfigAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // BiometricLicense, from a persistence model package, is a different class from
        // BiolibLicense and SdkLicense. The three classes have three different adapters.
        if (rawType != null && rawType == BiometricLicense.class) {
            return (TypeAdapter<T>) new BiometricLicenseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == LoadPartialsResponse.class) {
            return (TypeAdapter<T>) new LoadPartialsResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // OneBillPayMode, MTagPaymentMode, EPayCategory, GnbBillList and OutDTDataset are nested
        // in GetBillData. They are matched separately from the outer GetBillData, which is tested
        // near the end.
        if (rawType != null && rawType == GetBillData.OneBillPayMode.class) {
            return (TypeAdapter<T>) new OneBillPayModeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Dialogue.class) {
            return (TypeAdapter<T>) new DialogueAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // MyComplaintModel and MyComplaintResponse do not share an adapter; the response type has
        // its own branch later.
        if (rawType != null && rawType == MyComplaintModel.class) {
            return (TypeAdapter<T>) new MyComplaintModelTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // RTPTable is nested in P2MRTPPaymentRequestDTO. The outer type is matched by
        // P2MRTPPaymentRequestDTOAdapter much further down.
        if (rawType != null && rawType == P2MRTPPaymentRequestDTO.RTPTable.class) {
            return (TypeAdapter<T>) new RTPTableAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == HandShakeResponse.Menu.class) {
            return (TypeAdapter<T>) new HandShakeResponseMenuAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == DetailBillLoadData.class) {
            return (TypeAdapter<T>) new DetailBillLoadDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Assistant and LocalSearchObject come from the local search packages and are matched
        // independently of each other.
        if (rawType != null && rawType == Assistant.class) {
            return (TypeAdapter<T>) new AssistantAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Content.class) {
            return (TypeAdapter<T>) new ContentAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Comment is nested in both DeleteCommentResponse and CommentsResponse, and these are two
        // distinct classes. This branch takes only DeleteCommentResponse.Comment, while
        // CommentsResponse.Comment gets CommentsResponseCommentAdapter later.
        if (rawType != null && rawType == DeleteCommentResponse.Comment.class) {
            return (TypeAdapter<T>) new DeleteCommentResponseCommentAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // DisplayRuleSet, DisplayRule, DisplayCondition and Criterion are checked in separate
        // places in the chain, each by identity.
        if (rawType != null && rawType == DisplayRuleSet.class) {
            return (TypeAdapter<T>) new DisplayRuleSetTypeAdapter(gson, debugFrameTable, frameTable);
        }
        // This is the first of the subtype checks. Instead of ==, isAssignableFrom accepts
        // StorySetFontWeight itself and any class that extends or implements it. Every such class
        // stops here, so a later identity branch naming one of those subtypes would never be
        // reached.
        try {
            // Here the class literal is evaluated inside the try as well. A NoClassDefFoundError
            // while resolving StorySetFontWeight or reading the raw type is caught and leaves
            // assignable false.
            assignable = StorySetFontWeight.class.isAssignableFrom(type.getRawType());
        } catch (NoClassDefFoundError ignored) {
            // A false value sends the request on to the next branch, just like a failed identity
            // test.
            assignable = false;
        }
        // Example: a raw type of StorySetFontWeight gives true. A raw type of String gives false
        // because String is not a subtype, and the chain continues with the ComplaintDetail check.
        if (assignable) {
            // The same StorySetFontWeightTypeAdapter constructor serves the base class and every
            // subtype, and the adapter is not told which concrete class was requested.
            return (TypeAdapter<T>) new StorySetFontWeightTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // ComplaintDetail is nested in ComplaintDetailsResponse, whose outer class is matched much
        // later.
        if (rawType != null && rawType == ComplaintDetailsResponse.ComplaintDetail.class) {
            return (TypeAdapter<T>) new ComplaintDetailAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == LocalSearchObject.class) {
            return (TypeAdapter<T>) new LocalSearchObjectTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // MyBug and MyBugsResponse are matched separately, so a request for MyBugsResponse never
        // yields MyBugTypeAdapter from this branch.
        if (rawType != null && rawType == MyBug.class) {
            return (TypeAdapter<T>) new MyBugTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // InboxMessage and InboxMessageData each have their own branch and adapter.
        if (rawType != null && rawType == InboxMessage.class) {
            return (TypeAdapter<T>) new InboxMessageAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ComplaintReportResponse.ComplaintData.class) {
            return (TypeAdapter<T>) new ComplaintDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == HandShakeResponse.Feature.class) {
            return (TypeAdapter<T>) new HandShakeResponseFeatureAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetPaymentMenuListResponse.class) {
            return (TypeAdapter<T>) new GetPaymentMenuListResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // GeofenceCluster and its nested GeofenceItem are separate classes. GeofenceHistory and
        // GeofenceEvent, from the same geofence package, also have separate branches.
        if (rawType != null && rawType == GeofenceCluster.class) {
            return (TypeAdapter<T>) new GeofenceClusterAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == TypeResponse.class) {
            // The imported TypeResponse, from the app.com.brd model package, maps to
            // TypeResponseAdapter2. The com.veldarex TypeResponse further down maps to
            // TypeResponseAdapter, the reverse of the FacialResultResponse pairing.
            return (TypeAdapter<T>) new TypeResponseAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ActionButton.class) {
            return (TypeAdapter<T>) new ActionButtonAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == RatingEngineSubmitResponse.class) {
            return (TypeAdapter<T>) new RatingEngineSubmitResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This branch and the suffixed FacialRecognitionResponse branch near the end compare
        // different class objects, so neither can shadow the other whatever their order.
        if (rawType != null && rawType == FacialResultResponse.FacialRecognitionResponse.class) {
            return (TypeAdapter<T>) new FacialRecognitionResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Story, StoryCover, StoryCta, StorySet and the StorySet styling and header types each
        // match only their own class. The one StorySet-related type matched by subtype is
        // StorySetFontWeight, above.
        if (rawType != null && rawType == Story.class) {
            return (TypeAdapter<T>) new StoryAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == SchedulePayment.class) {
            return (TypeAdapter<T>) new SchedulePaymentTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // DtIBFTBankList is the nested IBFTBank type that maps to IbftDtIbftBankAdapter;
        // IBFTBank.Table1 comes later.
        if (rawType != null && rawType == IBFTBank.DtIBFTBankList.class) {
            return (TypeAdapter<T>) new IbftDtIbftBankAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // RatingEngineFeedbackResponse and RatingEngineSubmitResponse live in different packages
        // and have different adapters. Only an exact match on this class returns
        // RatingEngineFeedbackAdapter.
        if (rawType != null && rawType == RatingEngineFeedbackResponse.class) {
            return (TypeAdapter<T>) new RatingEngineFeedbackAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Media.class) {
            return (TypeAdapter<T>) new MediaAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // AssingneeDto, spelled as in the class, is nested here in the imported
        // LoadPartialsResponse. The AssingneeDto in the fully qualified v2complaint
        // LoadPartialsResponse maps to AssigneeDtoTypeAdapter instead of AssigneeDtoAdapter.
        if (rawType != null && rawType == LoadPartialsResponse.AssingneeDto.class) {
            return (TypeAdapter<T>) new AssigneeDtoAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Dataset1Bill is one of the GetBill nested types; the rest appear in other branches.
        if (rawType != null && rawType == GetBill.Dataset1Bill.class) {
            return (TypeAdapter<T>) new Dataset1BillAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == DisplayRule.class) {
            return (TypeAdapter<T>) new DisplayRuleAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == BundlesGenericModel.class) {
            return (TypeAdapter<T>) new BundlesGenericModelAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetBill.DatasetOB.class) {
            return (TypeAdapter<T>) new GetBillDatasetOBAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == MyBugsResponse.class) {
            return (TypeAdapter<T>) new MyBugsResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The outer imported OcrImageResponse has a separate branch, so asking for it does not
        // reach this one.
        if (rawType != null && rawType == OcrImageResponse.Data.class) {
            return (TypeAdapter<T>) new OcrImageDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // NadraMiddlewareReponse is matched with the class name as spelled. Its adapter's name
        // spells Response in full, which has no effect because selection is by the class literal.
        if (rawType != null && rawType == NadraMiddlewareReponse.class) {
            return (TypeAdapter<T>) new NadraMiddlewareResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // SignInResponse and its nested User each get their own adapter; User is matched much
        // later with SignInResponseUserTypeAdapter.
        if (rawType != null && rawType == SignInResponse.class) {
            return (TypeAdapter<T>) new SignInResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == NadraResponse.class) {
            return (TypeAdapter<T>) new NadraResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CallAutoLoanInquiryModel.class) {
            return (TypeAdapter<T>) new CallAutoLoanInquiryModelAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // DynamicProperty is nested two levels deep, inside UIConfig inside HandShakeResponse. The
        // identity test needs that exact nested class and is unaffected by the UIConfig branch
        // above.
        if (rawType != null && rawType == HandShakeResponse.UIConfig.DynamicProperty.class) {
            return (TypeAdapter<T>) new UIConfigDynamicPropertyAdapter(gson, debugFrameTable, frameTable);
        }
        // This is the second subtype check: BillType itself and every class extending or
        // implementing it go to BillTypeAdapter. It sits before all later identity branches, so
        // any later-listed subtype of BillType is caught here first and never reaches its own
        // branch.
        try {
            assignable = BillType.class.isAssignableFrom(type.getRawType());
        } catch (NoClassDefFoundError ignored) {
            assignable = false;
        }
        // Example: if BillType is the raw type, assignable is true and BillTypeAdapter is
        // returned. For an unrelated class such as String it is false and the chain goes on to
        // Criterion.
        if (assignable) {
            return (TypeAdapter<T>) new BillTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Criterion.class) {
            return (TypeAdapter<T>) new CriterionAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GeofenceHistory.class) {
            return (TypeAdapter<T>) new GeofenceHistoryAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // GnbPayAnyOne is nested in GetPayeeDetails. The outer class and its OutDTDataset are
        // matched separately later.
        if (rawType != null && rawType == GetPayeeDetails.GnbPayAnyOne.class) {
            return (TypeAdapter<T>) new GnbPayAnyOneAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == SurveyFeedbackSubmitResponse.class) {
            return (TypeAdapter<T>) new SurveyFeedbackSubmitResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This LoadPartialsResponse is written out in full because the imported simple name
        // already refers to the one in com.elnorel.v2.data.model, which maps to
        // LoadPartialsResponseAdapter. The two share a simple name but are different classes. This
        // one maps to LoadPartialsResponseTypeAdapter.
        if (rawType != null && rawType == com.elnorel.v2complaint.data.model.LoadPartialsResponse.class) {
            return (TypeAdapter<T>) new LoadPartialsResponseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // UserEntity is nested in CreateRegResponse and matched independently of the outer class's
        // branch above.
        if (rawType != null && rawType == CreateRegResponse.UserEntity.class) {
            return (TypeAdapter<T>) new UserEntityTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ForceUpdatePayload.class) {
            return (TypeAdapter<T>) new ForceUpdatePayloadAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == DeleteCommentResponse.class) {
            return (TypeAdapter<T>) new DeleteCommentResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == SurveyFeedbackResponse.class) {
            return (TypeAdapter<T>) new SurveyFeedbackResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the Data nested in the com.veldarex FacialResultResponse. The Data nested in
        // the imported FacialResultResponse has its own branch and goes to FacialResultDataAdapter
        // without the suffix.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.FacialResultResponse.Data.class) {
            return (TypeAdapter<T>) new FacialResultDataAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == OcrImageResponse.class) {
            return (TypeAdapter<T>) new OcrImageResponseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // TelemetryRequest, Telemetry, ScanningPayload and LicensePayload come from the same
        // telemetry package and are matched one by one in separate branches.
        if (rawType != null && rawType == TelemetryRequest.class) {
            return (TypeAdapter<T>) new TelemetryRequestAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CrashReportResponse.class) {
            return (TypeAdapter<T>) new CrashReportResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CommentsResponse.class) {
            return (TypeAdapter<T>) new CommentsResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is FacialImageCaptureResponse.Data, distinct from the top-level
        // FacialImageCaptureData matched earlier with the suffixed adapter. The outer
        // FacialImageCaptureResponse has its own branch later.
        if (rawType != null && rawType == FacialImageCaptureResponse.Data.class) {
            return (TypeAdapter<T>) new FacialImageCaptureDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == BugReportResponse.class) {
            return (TypeAdapter<T>) new BugReportResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // ComplaintTitleDto appears in this chain only inside the fully qualified v2complaint
        // LoadPartialsResponse. It is written out in full because the simple name
        // LoadPartialsResponse is already taken by the import.
        if (rawType != null && rawType == com.elnorel.v2complaint.data.model.LoadPartialsResponse.ComplaintTitleDto.class) {
            return (TypeAdapter<T>) new ComplaintTitleDtoAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == HandShakeResponse.VerCustomParams.class) {
            return (TypeAdapter<T>) new VerCustomParamsAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // VisitCount is matched here, while VisitCountItem, matched earlier, is a separate class.
        if (rawType != null && rawType == VisitCount.class) {
            return (TypeAdapter<T>) new VisitCountTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ScheduledBills.class) {
            return (TypeAdapter<T>) new ScheduledBillsTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == StorySetHeaderCover.class) {
            return (TypeAdapter<T>) new StorySetHeaderCoverAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // MessageErrorModel and MyResponse come from two different network utility packages and
        // are matched separately.
        if (rawType != null && rawType == MessageErrorModel.class) {
            return (TypeAdapter<T>) new MessageErrorModelAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetFCPBillsDomain.class) {
            return (TypeAdapter<T>) new GetFcpBillsDomainTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // GnbBillList is nested in GetBillData. PrepaidServices also nests a GnbBillList, a
        // different class that goes to PrepaidGnbBillListAdapter, and GetOneBillPaymentList nests
        // GnbBillListDTO with yet another adapter.
        if (rawType != null && rawType == GetBillData.GnbBillList.class) {
            return (TypeAdapter<T>) new GnbBillListAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // GeofenceItem is nested in GeofenceCluster and is not covered by the outer class's
        // branch.
        if (rawType != null && rawType == GeofenceCluster.GeofenceItem.class) {
            return (TypeAdapter<T>) new GeofenceItemAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == BugDetailsResponse.BugDetails.class) {
            return (TypeAdapter<T>) new BugDetailsAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the com.veldarex TypeResponse. The imported one maps to TypeResponseAdapter2.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.TypeResponse.class) {
            return (TypeAdapter<T>) new TypeResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Its namesake in the fully qualified FacialResultResponse was already tested above with
        // FacialResultDataAdapter2. Both are exact tests, so their relative order does not matter.
        if (rawType != null && rawType == FacialResultResponse.Data.class) {
            return (TypeAdapter<T>) new FacialResultDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // PersonData shares a helper package with ResponseData and ResponseStatus, but each of
        // them is reached only by its own exact branch.
        if (rawType != null && rawType == PersonData.class) {
            return (TypeAdapter<T>) new PersonDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == PrepaidServices.DatasetWIZ.class) {
            return (TypeAdapter<T>) new PrepaidDatasetWizAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This Data belongs to the com.veldarex OcrResultResponse. The Data of the imported
        // OcrResultResponse maps to OcrResultDataAdapter.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.OcrResultResponse.Data.class) {
            return (TypeAdapter<T>) new OcrResultDataAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CreateRegResponse.RelyingParty.class) {
            return (TypeAdapter<T>) new RelyingPartyTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == P2MRTPPaymentRequestDTO.class) {
            return (TypeAdapter<T>) new P2MRTPPaymentRequestDTOAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ResponseData.class) {
            return (TypeAdapter<T>) new ResponseDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == BiolibLicense.Features.class) {
            return (TypeAdapter<T>) new BiolibFeaturesAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == StoryCover.class) {
            return (TypeAdapter<T>) new StoryCoverAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // MobilePackageModeResponse is nested in MobilePaymentModeModel, which has no identity
        // branch of its own in this chain.
        if (rawType != null && rawType == MobilePaymentModeModel.MobilePackageModeResponse.class) {
            return (TypeAdapter<T>) new MobilePackageModeResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // VisitorInfo, SdkParameters and AppTracking come from the same configuration model
        // package, and each has a separate branch.
        if (rawType != null && rawType == VisitorInfo.class) {
            return (TypeAdapter<T>) new VisitorInfoAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CrashReportResponse.Data.class) {
            return (TypeAdapter<T>) new CrashReportDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The outer HandShakeResponse is matched here, after several of its nested types. With
        // exact tests, the order among them has no effect.
        if (rawType != null && rawType == HandShakeResponse.class) {
            return (TypeAdapter<T>) new HandShakeResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == PrepaidServices.SuperLoadList.class) {
            return (TypeAdapter<T>) new SuperLoadListAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == StorySetHeaderTitle.class) {
            return (TypeAdapter<T>) new StorySetHeaderTitleTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // UBLPaymentType is matched by identity, unlike BillType, which is matched by subtype
        // above. A subclass of UBLPaymentType would not reach this branch.
        if (rawType != null && rawType == UBLPaymentType.class) {
            return (TypeAdapter<T>) new UBLPaymentTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // GetOneBillPaymentList and its nested GnbBillListDTO are matched by separate branches.
        if (rawType != null && rawType == GetOneBillPaymentList.class) {
            return (TypeAdapter<T>) new OneBillPaymentListAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This Data belongs to the com.veldarex OcrImageResponse. The Data of the imported
        // OcrImageResponse maps to OcrImageDataAdapter.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.OcrImageResponse.Data.class) {
            return (TypeAdapter<T>) new OcrDataTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == DisplayStandingOrder.Data.class) {
            return (TypeAdapter<T>) new DisplayStandingOrderDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CreateRegResponse.PubKeyCredParam.class) {
            return (TypeAdapter<T>) new PubKeyCredParamTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the com.veldarex OcrImageResponse. The imported OcrImageResponse maps to
        // OcrImageResponseTypeAdapter, while this one gets OcrImageResponseAdapter.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.OcrImageResponse.class) {
            return (TypeAdapter<T>) new OcrImageResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Raw-type matching ignores type arguments. TypeToken<MyResponse<String>> and
        // TypeToken<MyResponse<Integer>> both have raw type MyResponse, and both get a
        // MyResponseTypeAdapter built from the same three arguments. The TypeToken itself is not
        // passed, so the adapter receives nothing from this call about the type arguments.
        if (rawType != null && rawType == MyResponse.class) {
            return (TypeAdapter<T>) new MyResponseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The Veridium License is written out in full because the imported License is the one in
        // the zenvonix licensing package, which maps to LicenseAdapter. This one maps to
        // LicenseTypeAdapter.
        if (rawType != null && rawType == com.drateria.sdk.internal.licensing.domain.model.License.class) {
            return (TypeAdapter<T>) new LicenseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // DatasetUBP is the last GetBill nested type in the chain; the outer GetBill was matched
        // much earlier.
        if (rawType != null && rawType == GetBill.DatasetUBP.class) {
            return (TypeAdapter<T>) new DatasetUBPAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == AccMaintenanceCertificatePDFDTO.class) {
            return (TypeAdapter<T>) new AccMaintenanceCertificatePDFDTOAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This FacialResultResponse is the one in com.veldarex.shared.ocr.model and gets the "2"
        // adapter. The imported FacialResultResponse, from the app.com.brd ocr model package, gets
        // FacialResultResponseAdapter. The identity check on the fully qualified class is what
        // tells them apart.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.FacialResultResponse.class) {
            return (TypeAdapter<T>) new FacialResultResponseAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the veldarex FacialRecognitionResponse. The one nested in the imported
        // FacialResultResponse maps to FacialRecognitionResponseAdapter.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.FacialResultResponse.FacialRecognitionResponse.class) {
            return (TypeAdapter<T>) new FacialRecognitionResponseAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is CommentsResponse.Comment, not DeleteCommentResponse.Comment, which was matched
        // above with DeleteCommentResponseCommentAdapter.
        if (rawType != null && rawType == CommentsResponse.Comment.class) {
            return (TypeAdapter<T>) new CommentsResponseCommentAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == InboxMessageData.class) {
            return (TypeAdapter<T>) new InboxMessageDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == FacialImageCaptureResponse.class) {
            return (TypeAdapter<T>) new FacialImageCaptureResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This ResolutionStatusDto is nested in the imported LoadPartialsResponse. The one in the
        // fully qualified v2complaint LoadPartialsResponse is tested later and gets
        // ResolutionStatusDtoAdapter2.
        if (rawType != null && rawType == LoadPartialsResponse.ResolutionStatusDto.class) {
            return (TypeAdapter<T>) new ResolutionStatusDtoAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CustomParam.class) {
            return (TypeAdapter<T>) new CustomParamAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetPayeeDetails.class) {
            return (TypeAdapter<T>) new GetPayeeDetailsAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // LicenseResponse sits next to License in the fingerprint licensing package but has its
        // own adapter, separate from the License branch above.
        if (rawType != null && rawType == LicenseResponse.class) {
            return (TypeAdapter<T>) new LicenseResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ScanningPayload.class) {
            return (TypeAdapter<T>) new ScanningPayloadAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetOneBillPaymentList.GnbBillListDTO.class) {
            return (TypeAdapter<T>) new GnbBillListDtoAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Table1 is the last IBFTBank nested type in the chain. Together with the outer IBFTBank
        // and DtIBFTBankList, the three classes have three distinct adapters.
        if (rawType != null && rawType == IBFTBank.Table1.class) {
            return (TypeAdapter<T>) new IbftBankTable1Adapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == SignInResponse.User.class) {
            return (TypeAdapter<T>) new SignInResponseUserTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == StorySet.class) {
            return (TypeAdapter<T>) new StorySetAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetBillData.MTagPaymentMode.class) {
            return (TypeAdapter<T>) new MTagPaymentModeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetBill.GNBBill.class) {
            return (TypeAdapter<T>) new GnbBillAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Telemetry.class) {
            return (TypeAdapter<T>) new TelemetryAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == PrepaidServices.class) {
            return (TypeAdapter<T>) new PrepaidServicesAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is written out in full for the same reason as the other v2complaint nested types:
        // the simple name LoadPartialsResponse already names the imported class.
        if (rawType != null && rawType == com.elnorel.v2complaint.data.model.LoadPartialsResponse.ResolutionStatusDto.class) {
            return (TypeAdapter<T>) new ResolutionStatusDtoAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // BugData is nested in BugReportResponse, whose outer branch comes earlier.
        // BugReportReproResponse is another class with its own adapter.
        if (rawType != null && rawType == BugReportResponse.BugData.class) {
            return (TypeAdapter<T>) new BugDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == PrepaidServices.GnbBillList.class) {
            return (TypeAdapter<T>) new PrepaidGnbBillListAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == CarouselItem.class) {
            return (TypeAdapter<T>) new CarouselItemTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GeofenceEvent.class) {
            return (TypeAdapter<T>) new GeofenceEventAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Message.class) {
            return (TypeAdapter<T>) new MessageAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the v2complaint AssingneeDto. The imported LoadPartialsResponse's AssingneeDto
        // went to AssigneeDtoAdapter above.
        if (rawType != null && rawType == com.elnorel.v2complaint.data.model.LoadPartialsResponse.AssingneeDto.class) {
            return (TypeAdapter<T>) new AssigneeDtoTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == InAppMessageData.class) {
            return (TypeAdapter<T>) new InAppMessageDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == PostCommentResponse.class) {
            return (TypeAdapter<T>) new PostCommentResponseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == DisplayStandingOrder.class) {
            return (TypeAdapter<T>) new DisplayStandingOrderAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // GetPayeeDetails.OutDTDataset is the second of three OutDTDataset classes in the chain,
        // and it is paired with PayeeOutDatasetAdapter.
        if (rawType != null && rawType == GetPayeeDetails.OutDTDataset.class) {
            return (TypeAdapter<T>) new PayeeOutDatasetAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == BugReportReproResponse.class) {
            return (TypeAdapter<T>) new BugReportReproAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == DisplayCondition.class) {
            return (TypeAdapter<T>) new DisplayConditionAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == GetBillData.EPayCategory.class) {
            return (TypeAdapter<T>) new EPayCategoryAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // SdkLicense and its nested Enforce are matched by separate branches. BiometricLicense and
        // BiolibLicense, from the same SDK licensing packages, also have their own.
        if (rawType != null && rawType == SdkLicense.class) {
            return (TypeAdapter<T>) new SdkLicenseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // Only the exact CiphertextWrapper class gets CiphertextWrapperAdapter. If
        // CiphertextWrapper were a NotificationType subtype, this earlier branch would still win
        // over the subtype check just below.
        if (rawType != null && rawType == CiphertextWrapper.class) {
            return (TypeAdapter<T>) new CiphertextWrapperAdapter(gson, debugFrameTable, frameTable);
        }
        // This is the third and last subtype check: NotificationType and all its subtypes go to
        // NotificationTypeAdapter. Any identity branch after it that names a subtype of
        // NotificationType would be shadowed by this one.
        try {
            assignable = NotificationType.class.isAssignableFrom(type.getRawType());
        } catch (NoClassDefFoundError ignored) {
            // If resolution fails with NoClassDefFoundError, the check counts as not matching
            // rather than aborting the whole lookup.
            assignable = false;
        }
        // Example: a raw type of NotificationType gives true and returns here. A raw type of
        // String gives false and continues to the MyComplaintResponse branch.
        if (assignable) {
            return (TypeAdapter<T>) new NotificationTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == MyComplaintResponse.class) {
            return (TypeAdapter<T>) new MyComplaintResponseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // DatasetMTOP is the last PrepaidServices nested type in the chain.
        if (rawType != null && rawType == PrepaidServices.DatasetMTOP.class) {
            return (TypeAdapter<T>) new PrepaidDatasetMtopAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == InlineTarget.class) {
            return (TypeAdapter<T>) new InlineTargetTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == SdkParameters.class) {
            return (TypeAdapter<T>) new SdkParametersAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == StoryCta.class) {
            return (TypeAdapter<T>) new StoryCtaAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == SdkLicense.Enforce.class) {
            return (TypeAdapter<T>) new EnforceTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == StorySetStyling.class) {
            return (TypeAdapter<T>) new StorySetStylingAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the outer ATMCard. Its nested Card and OutDTDataset each have separate branches,
        // one far above and one right after this one.
        if (rawType != null && rawType == ATMCard.class) {
            return (TypeAdapter<T>) new ATMCardAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // ATMCard.OutDTDataset goes to ATMCardOutDTDatasetAdapter. The OutDTDataset classes nested
        // in GetBillData and GetPayeeDetails were matched earlier with their own adapters.
        if (rawType != null && rawType == ATMCard.OutDTDataset.class) {
            return (TypeAdapter<T>) new ATMCardOutDTDatasetAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // InAppMessage and InAppMessageData are separate classes, and InAppMessageData is matched
        // above.
        if (rawType != null && rawType == InAppMessage.class) {
            return (TypeAdapter<T>) new InAppMessageTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Subscription.class) {
            return (TypeAdapter<T>) new SubscriptionTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ComplaintDetailsResponse.class) {
            return (TypeAdapter<T>) new ComplaintDetailsResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == RFMScore.class) {
            return (TypeAdapter<T>) new RfmScoreAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the com.veldarex OcrResultResponse, which gets the "2" adapter. The imported
        // one is matched at the top of the method.
        if (rawType != null && rawType == com.veldarex.shared.ocr.model.OcrResultResponse.class) {
            return (TypeAdapter<T>) new OcrResultResponseAdapter2(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == LicensePayload.class) {
            return (TypeAdapter<T>) new LicensePayloadAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == AppTracking.class) {
            return (TypeAdapter<T>) new AppTrackingAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This is the outer GetChallengeResponse; its nested AllowCredential was matched near the
        // start of the chain.
        if (rawType != null && rawType == GetChallengeResponse.class) {
            return (TypeAdapter<T>) new GetChallengeResponseTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == MobilePackagesResponse.class) {
            return (TypeAdapter<T>) new MobilePackagesResponseAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // The outer GetBillData comes after its nested types. With exact identity tests, this
        // branch is reached only for GetBillData itself.
        if (rawType != null && rawType == GetBillData.class) {
            return (TypeAdapter<T>) new GetBillDataAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == Question.class) {
            return (TypeAdapter<T>) new QuestionAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        // This TagDto belongs to the fully qualified v2complaint LoadPartialsResponse. The
        // imported one's TagDto went to TagDtoAdapter near the start.
        if (rawType != null && rawType == com.elnorel.v2complaint.data.model.LoadPartialsResponse.TagDto.class) {
            return (TypeAdapter<T>) new TagDtoTypeAdapter(gson, debugFrameTable, frameTable);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            rawType = null;
        }
        if (rawType != null && rawType == ScreenNameFilter.class) {
            return (TypeAdapter<T>) new ScreenNameFilterAdapter(gson, debugFrameTable, frameTable);
        }
        // The last branch differs from the rest. If reading the raw type throws
        // NoClassDefFoundError, the method returns null at once, since no branch is left to try.
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
        // No null test is needed because the catch above has already returned, so reaching this
        // line means rawType holds the resolved class. AdditionalProperties is nested in Menu
        // inside HandShakeResponse.
        if (rawType == HandShakeResponse.Menu.AdditionalProperties.class) {
            return (TypeAdapter<T>) new HandShakeResponseAdditionalPropertiesAdapter(gson, debugFrameTable, frameTable);
        }
        // This is reached for any type no branch matched. That includes arrays, collections,
        // primitives and subclasses of identity-matched classes not caught by a subtype check.
        // Gson then asks its next registered factory for an adapter.
        return null;
    }
}
