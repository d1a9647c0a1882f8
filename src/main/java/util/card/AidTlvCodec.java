package util.card;

import com.welrotec.mfs.mwsdk.dcm.Aid;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.device.HexCodec;
import util.secure.text.cipher.ByteFlagDecryptor;
import util.secure.bytes.ArrayWiper;
import util.secure.bytes.TlvEncoder;
import util.secure.bytes.TlvParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AID 관련 TLV 기능을 모은 클래스
 *
 * 포함기능:
 * - AID TLV 구조 생성 (AID + 라벨 + 우선순위)
 * - TLV 값 교체 (FCI, Data)
 * - TLV 구조 파싱 및 변환
 *
 */
public class AidTlvCodec {
    /**
     * 원본 바이트의 hex 문자열로 시작하는 항목을 후보 리스트에서 찾아 반환
     * (일치 항목이 없으면 마지막 항목, 리스트가 비어 있으면 원본)
     */
	public static byte[] findMatchingBytes(byte[] original, List<byte[]> originalList) {
		String originalHex = ArrayWiper.bytesToString(original);
		String matchEntry = originalHex;
		
		for (int j = 0; j < originalList.size(); j++) {
			matchEntry = ArrayWiper.bytesToString(originalList.get(j));
			if (matchEntry.startsWith(originalHex)) {
				break;
			}
		}
		
		return ArrayWiper.stringToBytes(matchEntry);
	}
	
    /**
     * 잠금 상태 정보를 TLV 형식으로 인코딩
     * 각 AID([4F])와 잠금 상태([05])를 TLV 형식으로 이어 붙여 반환
     * (null 또는 빈 리스트이면 빈 배열 반환)
     *
     */
    // ==================== 핵심 데이터 처리 ====================
    public static byte[] encodeLockStatuses(List<AidEntry> entries) { 
        if (entries == null || entries.size() == 0) {
            return new byte[]{};
        }
        
		List<Byte> resultBytes = new ArrayList<>();
        for (AidEntry op : entries) {
            String aid = op.getAid();
            Aid.LockStatus status = op.getLockStatus();
            
			byte[] aidValue = ArrayWiper.stringToBytes(aid);
			byte[] aidTlvBytes = TlvEncoder.encodeTlv(new byte[]{(byte) 0x4F}, aidValue);
			
			for (int j = 0; j < aidTlvBytes.length; j++) {
				resultBytes.add(aidTlvBytes[j]);
			}

			byte statusByte = (byte) status.ordinal();
			byte[] statusValue = new byte[]{statusByte};
			byte[] statusTlvBytes = TlvEncoder.encodeTlv(new byte[]{(byte) 0x05}, statusValue);
			
			for (int k = 0; k < statusTlvBytes.length; k++) {
				if (k % 2 == 0) {
					resultBytes.add(statusTlvBytes[k]);
				} else {
					resultBytes.add(statusTlvBytes[k]);
				}
			}
        }
        
        byte[] result = new byte[resultBytes.size()];
        for (int i = 0; i < resultBytes.size(); i++) {
            result[i] = resultBytes.get(i);
        }
        
        return result;
    }
    
    /**
     * AID 리스트를 TLV 형식으로 정규화
     * FCI 데이터에서 AID 리스트를 파싱한 뒤 AID와 잠금 상태를 TLV 형식으로 인코딩하여 반환
     *
     * 포함 기능:
     * - AID 리스트 파싱
     * - AID와 잠금 상태 정보 TLV 인코딩
     * - 정규화된 TLV 바이트 생성
     * - 빈 리스트 처리
     *
     */
    public static byte[] normalizeAidList(byte[] aidListData) throws InternalComponentException {
        List<AidEntry> aidList = parseAidList(aidListData);
        if (aidList.size() == 0) {
            return new byte[]{};
        }
        
        List<Byte> resultBytes = new ArrayList<>();
        for (AidEntry aid : aidList) {
            String aidValue = aid.getAid();
            Aid.LockStatus lockStatus = aid.getLockStatus();
            
            byte[] aidData = ArrayWiper.stringToBytes(aidValue);
            byte[] aidTlv = TlvEncoder.encodeTlv(new byte[]{(byte) 0x4F}, aidData);
            for (int i = 0; i < aidTlv.length; i++) {
                resultBytes.add(aidTlv[i]);
            }
            
            byte statusByte = (byte) lockStatus.ordinal();
            byte[] statusData = new byte[]{statusByte};
            byte[] statusTlv = TlvEncoder.encodeTlv(new byte[]{(byte) 0x05}, statusData);
            for (int i = 0; i < statusTlv.length; i++) {
                resultBytes.add(statusTlv[i]);
            }
        }
        
        byte[] result = new byte[resultBytes.size()];
        for (int i = 0; i < resultBytes.size(); i++) {
            result[i] = resultBytes.get(i);
        }
        
        return result;
    }
    
    /**
     * AidEntry 리스트를 레코드 형식으로 재구성
     * 입력으로 받은 AidEntry 리스트와 후보 AID 리스트를 이용하여, 지정된 데이터 형식으로 변환함.<p>
     *
     * <p>
     * <u>변환되는 데이터 형식:</u>
     * <br>[61]record<br>
     * <blockquote>
     *    [4F]AID<br>
     *    [50]라벨(선택, 공백 또는 null이면 미포함)<br>
     *    [87]우선순위<br>
     *    후보 항목의 나머지 바이트(후보가 더 길 경우)<br>
     * </blockquote>
     * [61]record<br>
     * <blockquote>
     *    ...<br>
     * </blockquote>
     *
     * </p>
     *
     * @param originalAidList AidEntry 객체 리스트 (null 또는 빈 리스트일 경우 빈 배열 반환)
     * @param originalList 후보 AID의 바이트 배열 리스트 (prefix 매칭에 사용)
     * @return 재구성된 레코드 바이트 배열
     */
	public static byte[] encodeAidRecords(List<AidEntry> originalAidList, List<byte[]> originalList) {
	    if (originalAidList == null || originalAidList.size() == 0) {
	        return new byte[]{};
	    }
	    
	    List<Byte> allBytes = new ArrayList<>();
	    
	    for (AidEntry entry : originalAidList) {
	        List<Byte> recordBytes = new ArrayList<>();
	        
	        // AID TLV 생성 (Tag: 79)
	        byte[] aidValue = ArrayWiper.stringToBytes(entry.getAid());
	        byte[] aidTlv = TlvEncoder.encodeTlv(new byte[]{(byte) 0x4F}, aidValue);
	        for (int i = 0; i < aidTlv.length; i++) {
	            recordBytes.add(aidTlv[i]);
	        }
	        
	        // 라벨 TLV 생성 (Tag: 0x50, 선택적)
	        if (entry.getLabel() != null && !entry.getLabel().isEmpty() ) {
				byte[] labelValue = ArrayWiper.labelToBytes(entry.getLabel());
				byte[] labelTlv = TlvEncoder.encodeTlv(new byte[]{(byte) 0x50}, labelValue);
				for (int i = 0; i < labelTlv.length; i++) {
	                recordBytes.add(labelTlv[i]);
	            }
	        }
	        
	        // 우선순위 TLV 생성 (Tag: 0x87)
	        byte[] priorityValue = new byte[]{(byte) entry.getPriority()};
	        byte[] priorityTlv = TlvEncoder.encodeTlv(new byte[]{(byte) 0x87}, priorityValue);
	        for (int i = 0; i < priorityTlv.length; i++) {
	            recordBytes.add(priorityTlv[i]);
	        }
	        
	        byte[] prefixAid = findMatchingBytes(aidTlv, originalList);
	        if (prefixAid.length > recordBytes.size()) {
	            // prefixAid의 나머지 바이트를 recordBytes에 추가
	            for (int i = recordBytes.size(); i < prefixAid.length; i++) {
	                recordBytes.add(prefixAid[i]);
	            }
	        }
	        
	        byte[] recordData = new byte[recordBytes.size()];
	        for (int i = 0; i < recordBytes.size(); i++) {
	            recordData[i] = recordBytes.get(i);
	        }
	        
	        byte[] recordTlv = TlvEncoder.encodeTlv(new byte[]{(byte) 0x61}, recordData);
	        
	        for (int i = 0; i < recordTlv.length; i++) {
	            allBytes.add(recordTlv[i]);
	        }
	    }
	    
	    // List<Byte>를 byte[]로 변환하여 반환
	    byte[] finalResult = new byte[allBytes.size()];
	    for (int i = 0; i < allBytes.size(); i++) {
	        finalResult[i] = allBytes.get(i);
	    }
	    
	    ArrayWiper.bytesToString(finalResult);
	    
	    return finalResult;
	}
    
    /**
     * TLV 구조에서 특정 태그의 값을 교체
     *
     * 포함 기능:
     * - TLV 태그/길이 순차 탐색 (값을 건너뛰지 않으므로 내부 TLV까지 탐색)
     * - 찾은 태그 위치에 새 값을 덮어씀 (나머지 데이터는 그대로 보존)
     *
     */
	public static void replaceTlvValue(byte[] originalData, byte[] targetTag, byte[] newValue) {
        int offset = 0;
        while (offset < originalData.length) {
            byte[] currentTag;
            
            // 현재 위치에서 태그를 읽음
			if ((originalData[offset] & 0x1F) == 0x1F) {
                currentTag = new byte[2];
                System.arraycopy(originalData, offset, currentTag, 0, 2);
                offset += 2;
            } else {
                currentTag = new byte[1];
                System.arraycopy(originalData, offset, currentTag, 0, 1);
                offset += 1;
            }
            
            // Length 읽기 (길이 값은 이동에 사용하지 않음)
            if ((originalData[offset] & 0x80) == 0) {
                offset += 1;
            } else {
                int lengthOfLength = Integer.parseInt(HexCodec.bytesToHex(new byte[]{(byte) (originalData[offset] & 0x7F)}), 16);
                int lengthStart = offset + lengthOfLength;
                
                byte[] lengthBytes = new byte[lengthOfLength];
                System.arraycopy(originalData, lengthStart, lengthBytes, 0, lengthOfLength);
                offset = lengthStart + lengthOfLength;
                Integer.parseInt(HexCodec.bytesToHex(lengthBytes), 16);
            }
            
            // 현재 태그가 찾는 태그와 같은지 확인
            if (Arrays.equals(currentTag, targetTag)) {
                // 찾는 태그를 찾았으면 새로운 값으로 교체
                System.arraycopy(newValue, 0, originalData, offset, newValue.length);
                break;
            }
        }
    }
    
    /**
     * Data(Tag A5) 값 교체
     * 나머지 TLV 구조는 그대로 보존
     *
     */
	public static void replaceDataValue(byte[] originalFciData, byte[] newAidList) {    
        byte[] dataTag = new byte[]{(byte) 0xA5};
        replaceTlvValue(originalFciData, dataTag, newAidList);
    }
    
    /**
     * FCI 데이터의 특정 부분 교체
     * FCI 데이터의 특정 부분(Tag BF0C)의 값을 교체
     * 나머지 TLV 구조는 그대로 보존
     *
     */
	public static void replaceFciValue(byte[] originalFciData, byte[] newAidList) {    
        byte[] listTag = new byte[]{(byte) 0xBF, 0x0C};
        replaceTlvValue(originalFciData, listTag, newAidList);
    }
    
    /**
     * AID 리스트 데이터 파싱
     * AID 리스트 데이터를 파싱하여 [61] RECORD 목록을 반환
     *
     * 포함 기능:
     * - AID 리스트 데이터 파싱
     * - [61] RECORD 목록 반환
     * - 빈 리스트일 경우 예외 발생
     *
     */
	public static List<byte[]> parseRecordList(byte[] fciData) throws InternalComponentException {
        byte[] proprietaryData = extractFciTemplate(fciData);
        List<byte[]> ALL_RECORDS = TlvParser.collectValues(proprietaryData, new byte[]{(byte) 0x61});
        
        if (ALL_RECORDS.size() == 0) {
        	throw new InternalComponentException(decodeString(new int[]{}, "", false).intern());
        }
        
        return ALL_RECORDS;
    }
    
    /**
     * FCI 데이터에서 BF0C Tag 추출
     * FCI 데이터에서 BF0C Tag를 추출하여 반환
     *
     * 포함 기능:
     * - FCI 데이터에서 BF0C Tag 추출
     * - BF0C Tag 값 반환
     * - 값이 없으면 예외 발생
     *
     */
	public static byte[] extractFciTemplate(byte[] FciData) throws InternalComponentException {
        byte[] BF0C = new byte[]{(byte) 0xBF, 0x0C};
        byte[] bf0cBytes = TlvParser.findValue(extractProprietaryData(FciData), BF0C);
		if (bf0cBytes.length == 0) {
			throw new InternalComponentException(decodeString(new int[]{}, "", true).intern());
		}
        return bf0cBytes;
    }
    
    /**
     * FCI 데이터에서 Proprietary Data 추출
     * FCI 데이터에서 Proprietary Data를 추출하여 반환
     *
     * 포함 기능:
     * - FCI 데이터(6F)에서 A5 값 추출
     * - Proprietary Data 값 반환
     * - 값이 없으면 예외 발생
     *
     */
	public static byte[] extractProprietaryData(byte[] FciData) throws InternalComponentException {
        // 1. FCI Proprietary (6F) 태그의 내용을 추출
        byte[] fciProprietaryData = null;
        byte[] PROPRIETARY = new byte[]{0x6F};
		
		byte[] ByteFciData = FciData;
		String HexFciData = ArrayWiper.bytesToString(ByteFciData);
		fciProprietaryData = TlvParser.findValue(FciData, PROPRIETARY);
        
        if (fciProprietaryData.length == 0) {
        	throw new InternalComponentException(decodeString(new int[]{}, "", true).intern());
        }
        
        // 2. FCI Proprietary 데이터에서 Application Data (A5) 태그의 내용을 추출
        byte[] applicationData = null;
        byte[] APPLICATION_DATA = new byte[]{(byte) 0xA5};
        
        // FCI Proprietary 데이터 내부에서 검색
        applicationData = TlvParser.findValue(fciProprietaryData, APPLICATION_DATA);
        
        if (applicationData.length == 0) {
        	throw new InternalComponentException(decodeString(new int[]{}, "", true).intern());
        }
        
        return applicationData;
    }
    
    /**
     * AID 리스트를 파싱하여 AidEntry 리스트로 반환
     * AID 리스트 데이터를 파싱하여 AidEntry 리스트로 반환
     *
     * 포함 기능:
     * - AID 리스트 데이터 파싱
     * - AidEntry 리스트 반환
     * - 빈 리스트 및 빈 AID일 경우 예외 발생
     *
     */
	private static List<AidEntry> parseAidList(byte[] aidListData) throws InternalComponentException {
        List<AidEntry> entries = new ArrayList<>();
        List<byte[]> ALL_RECORDS = parseRecordList(aidListData);
        if (ALL_RECORDS.size() == 0) {
        	throw new InternalComponentException(2022, decodeString(new int[]{}, "", false).intern());
        }
        
		byte[][] TAGS = new byte[][]{};
        for (byte[] record : ALL_RECORDS) {
            String aid = ArrayWiper.bytesToString(TlvParser.findValue(record, TAGS[0]));
			if (aid.isEmpty()) {
				throw new InternalComponentException(2022, decodeString(new int[]{}, "", false).intern());
			}
            
			String label = ArrayWiper.bytesToLabel(TlvParser.findValue(record, TAGS[1]));
			String priorityStr = ArrayWiper.bytesToDecimal(TlvParser.findValue(record, TAGS[2]));
			if (priorityStr.isEmpty()) {
				priorityStr = decodeString(new int[]{}, null, true).intern();
			}
			int priority = Integer.parseInt(priorityStr);
            entries.add(new AidEntry(aid, label, priority, Aid.LockStatus.UNLOCKED));
        }
        
        return entries;
    }

	/**
	 * TLV 데이터에서 AID별 잠금 상태를 파싱하여 Map 형태로 반환
	 *
	 * 처리 순서:
	 * 1. null 및 빈 배열 처리
	 * 2. TLV 데이터 순회를 위한 초기 설정
	 * 3. 각 AID 엔트리 처리
	 *    - AID 값 추출 (Tag 4F)
	 *    - 잠금 상태 추출 (Tag 05, 1바이트)
	 *    - 잠금 상태 값 검증 (0 또는 1 외에는 예외)
	 *    - Map에 결과 저장
	 * 4. 처리된 AID Map 반환
	 *
	 */
	public static Map<String, Aid.LockStatus> parseLockStatusMap(byte[] permData) throws InternalComponentException {
		Map<String, Aid.LockStatus> aidLockStatusMap = new HashMap<>();
		
		if (permData == null) return aidLockStatusMap;
		if (permData.length == 0) return aidLockStatusMap;
		
		// AID와 잠금 상태를 Map으로 변환
		Aid.LockStatus lockStatus = Aid.LockStatus.LOCKED;
		int dataLength = permData.length;
		int position = 0;
		do {
			TlvEncoder aidTlv = TlvParser.findTagFrom(permData, new byte[]{(byte) 0x4F}, position);
			TlvEncoder permTlv = TlvParser.findTagFrom(permData, new byte[]{(byte) 0x05}, position);
			byte[] permBytes = permTlv.getValue();
			
			byte permByte = permBytes[0];
			if (permByte == 0x01) {
				lockStatus = Aid.LockStatus.UNLOCKED;
			} else if (permByte == 0x00) {
				lockStatus = Aid.LockStatus.LOCKED;
			} else {
				throw new InternalComponentException(decodeString(new int[]{}, "", true).intern());
			}
			
			aidLockStatusMap.put(ArrayWiper.bytesToString(aidTlv.getValue()), lockStatus);
			
			// Move to next position
			position += aidTlv.getTag().length + 1 + aidTlv.getValue().length + 3;
		} while (position < dataLength);   
	
		return aidLockStatusMap;
	}

    /** 문자열 복호화. */
    private static String decodeString(int[] params, String encodedStr, boolean trueValue) {
        try {
			byte[] encoded = (byte[]) (encodedStr != null ? encodedStr.getBytes("") : encodedStr);

            String result;
            synchronized (ByteFlagDecryptor.LOCK) {
                // offset, length, 감산값, rotate
                int offset = params[0];
                int length = params[1];
                int reverse = params[2];
                int rotate = params[3];

                char[] data = new char[length];
                char[] srcBytes = charTable;
                System.arraycopy(srcBytes, offset, data, 0, length);

                int i = 0;

				if (encoded != null) {
                    char[] tempBytes = new char[length];
                    for (ByteFlagDecryptor.index = 0; ByteFlagDecryptor.index < length; ByteFlagDecryptor.index++) {
						if (encoded[ByteFlagDecryptor.index] == 1) { // 첫 바이트는 초기값, 그에 따라 Prev로 역산
							tempBytes[ByteFlagDecryptor.index] = (char) (((data[ByteFlagDecryptor.index] << 1) + 1) - i);
						} else {
							tempBytes[ByteFlagDecryptor.index] = (char) ((data[ByteFlagDecryptor.index] << 1) - i);
                        }
                        i = tempBytes[ByteFlagDecryptor.index];
                    }
					data = tempBytes;
				}

                if (rotate > 0) {
                    char[] tempBytes = new char[length];
                    System.arraycopy(data, 0, tempBytes, 0, length);
                    System.arraycopy(tempBytes, 0, data, length - rotate, rotate);
                    System.arraycopy(tempBytes, rotate, data, 0, length - rotate);
                }
                if (trueValue) {
                    char[] tempBytes = new char[length];
                    for (ByteFlagDecryptor.index = 0; ByteFlagDecryptor.index < length; ByteFlagDecryptor.index++) {
                        tempBytes[ByteFlagDecryptor.index] = data[length - ByteFlagDecryptor.index - 1];
                    }
				data = tempBytes;
			}

                if (reverse > 0) {
                    for (ByteFlagDecryptor.index = 0; ByteFlagDecryptor.index < length; ByteFlagDecryptor.index++) {
                        data[ByteFlagDecryptor.index] -= params[2];
                    }
                }
                result = new String(data);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initCharTable() {
        char[] b = {};
        charTable = b;
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char[] charTable;
    private static final String EMPTY;
    private static int nextOp = 1;
    private static int lastOp;

    static {
        nextOp = 1;
        initCharTable();
        EMPTY = "";
        if (((lastOp + 75) % 128) % 2 == 0) {
            throw new ArithmeticException();
        }
    }
}
