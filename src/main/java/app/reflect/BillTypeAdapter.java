/*
 * Converts BillType constants to and from integer codes rather than JSON objects. write turns each
 * listed constant into a fixed code and hands it to IntWriter. read takes a code from
 * IntFieldReader and returns the constant chosen for it.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.utils.schedulepayment.BillType;

import java.io.IOException;

public final class BillTypeAdapter extends TypeAdapter implements AdapterTag {
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public BillTypeAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    // A null BillType becomes a JSON null, and no code is written.
    if (obj == null) {
      jsonWriter.nullValue();
      return;
    }
    // Constants are compared by reference with ==, and any value matching none of the nine listed
    // constants is written as -1; for example, CREDIT_CARD writes 172 and MOBILE_BILL writes 356.
    this.intWriter.write(jsonWriter, obj == BillType.UBL_BILL ? 642 : obj == BillType.MOBILE_BILL ? 356 : obj == BillType.UTILITY_BILL ? 78 : obj == BillType.CREDIT_CARD ? 172 : obj == BillType.ISP_BILL ? 157 : obj == BillType.DONATION ? 368 : obj == BillType.WIZ_TOP_UP ? 321 : obj == BillType.TELCO_PACKAGES ? 691 : obj == BillType.MOBILE_TOP_UP ? 636 : -1);
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    // There is no peek for JSON null here, unlike the object adapters; the next token goes
    // straight to IntFieldReader.
    int coroutineCreation = this.intFieldReader.read(jsonReader);
    // Each failed test falls through to the next one. A code matching none of the nine, such as
    // -1, returns null. For example, 398 passes the first six tests and returns MOBILE_BILL, and
    // 202 returns MOBILE_TOP_UP at once.
    if (coroutineCreation != 202) {
      if (coroutineCreation != 260) {
        if (coroutineCreation != 300) {
          if (coroutineCreation != 333) {
            if (coroutineCreation != 341) {
              if (coroutineCreation != 384) {
                if (coroutineCreation != 398) {
                  if (coroutineCreation != 437) {
                    if (coroutineCreation != 491) {
                      return null;
                    }
                    return BillType.UBL_BILL;
                  }
                  return BillType.MOBILE_BILL;
                }
                return BillType.UTILITY_BILL;
              }
              return BillType.WIZ_TOP_UP;
            }
            return BillType.CREDIT_CARD;
          }
          return BillType.TELCO_PACKAGES;
        }
        return BillType.ISP_BILL;
      }
      return BillType.DONATION;
    }
    return BillType.MOBILE_TOP_UP;
  }
}
