package util.card;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardAdditionalPaymentData;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.sdkconfig.BusinessService;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.util.List;

/**
 * 卡服务类
 */
public interface CardService2 extends BusinessService {

    /**
     * 获取卡参考
     *
     * @param serviceData 服务数据
     */
    AsyncResult<String> getCardReference(String serviceData);

    /**
     * 获取付款参考
     *
     * @param paymentType 付款类型
     */
    AsyncResult<String> getPaymentReference(PaymentType paymentType);

    /**
     * 获取卡详情
     *
     * @param serviceData 服务数据
     */
    AsyncResult<CardDetails2> getCardDetails(String serviceData);

    /**
     * 加载密钥数据
     *
     * @param cekData 密钥数据
     */
    void loadKeyData(byte[] cekData);

    /**
     * 获取服务数据
     */
    byte[] getServiceData();


    /**
     * 获取密钥数据
     */
    byte[] getKeyData();

    /**
     * 列出所有卡ID
     */
    AsyncResult<String[]> listCardIds();

    /**
     * 获取卡凭证
     *
     * @param serviceData 服务数据
     */
    AsyncResult<byte[][]> getCardCredentials(String serviceData);

    /**
     * 获取支付附加数据
     *
     * @param serviceData 服务数据
     * @param paymentType 付款类型
     */
    AsyncResult<DigitalizedCardAdditionalPaymentData> getAdditionalPaymentData(String serviceData, PaymentType paymentType) throws InternalComponentException;

    /**
     * 发送支付授权
     *
     * @param serviceData 服务数据
     * @param paymentType 付款类型
     * @param reference   参考
     * @param data        数据
     */
    AsyncResult<Void> sendPaymentAuthorization(String serviceData, PaymentType paymentType, String reference, byte[] data) throws InternalComponentException;

    /**
     * 重置支付类型
     *
     * @param paymentType 付款类型
     */
    AsyncResult<Void> resetPaymentType(PaymentType paymentType);

    /**
     * 开启卡片会话
     *
     * @param serviceData 服务数据
     * @param paymentType 付款类型
     * @param flag1       标志1
     */
    AsyncResult<CardHandle> openCardSession(String serviceData, PaymentType paymentType, boolean flag1);

    /**
     * 激活付款
     *
     * @param serviceData 服务数据
     * @param paymentType 付款类型
     */
    AsyncResult<Void> activatePayment(String serviceData, PaymentType paymentType) throws InternalComponentException;

    /**
     * 重置服务数据
     */
    void resetServiceData() throws InternalComponentException;

    /**
     * 更改卡片密码
     *
     * @param cardId 卡ID
     * @param oldPin 旧密码
     * @param newPin 新密码
     */
    AsyncResult<Void> changeCardPin(String cardId, String oldPin, String newPin);

    /**
     * 保存卡上下文
     *
     * @param cardId  卡ID
     * @param context 卡上下文
     * @param flag    标志
     */
    AsyncResult<Void> saveCardContext(String cardId, CardContext context, boolean flag);

    /**
     * 解锁付款
     *
     * @param cardId      卡ID
     * @param paymentType 付款类型
     */
    AsyncResult<Void> unlockPayment(String cardId, PaymentType paymentType);

    /**
     * 请求配置
     *
     * @param cardId         卡ID
     * @param paymentRequest 付款请求
     */
    AsyncResult<String> requestConfiguration(String cardId, PaymentRequest paymentRequest);

    /**
     * 获取卡片状态
     *
     * @param cardId 卡ID
     */
    AsyncResult<String> getCardStatus(String cardId);

    /**
     * 验证签名
     *
     * @param cardId    卡ID
     * @param data      数据
     * @param signature 签名
     */
    AsyncResult<Boolean> verifySignature(String cardId, byte[] data, byte[] signature);

    /**
     * 删除卡
     *
     * @param cardId 卡ID
     * @param state  状态
     */
    AsyncResult<Void> deleteCard(String cardId, DigitalizedCardState state);

    /**
     * 存储卡记录
     *
     * @param cardId      卡ID
     * @param cardDetails 卡详情
     * @param keySet      密钥集合
     */
    AsyncResult<Void> storeCardRecord(String cardId, CardDetails2 cardDetails, CardKeySet keySet);

    /**
     * 设置卡片状态
     *
     * @param cardId 卡ID
     * @param state  状态
     */
    AsyncResult<Void> setCardState(String cardId, DigitalizedCardState state);

    /**
     * 获取卡别名列表
     *
     * @param pan pan
     */
    List<String> getCardAliases(String pan) throws InternalComponentException;

    /**
     * 释放卡
     *
     * @param cardId 卡ID
     */
    void releaseCard(String cardId) throws InternalComponentException;

    /**
     * 存储卡密钥
     *
     * @param cekEncryptedData cek加密数据
     */
    void storeCardKey(byte[] cekEncryptedData);

    /**
     * 检查卡密钥
     *
     * @param cardId 卡ID
     * @param data   数据
     */
    AsyncResult<Boolean> checkCardKey(String cardId, byte[] data);

    /**
     * 检查卡片状态
     *
     * @param cardId 卡ID
     */
    AsyncResult<Boolean> checkCardStatus(String cardId);
}
