// Stand-in for the wallet SDK's server-answer parser (absent from the tree; no registry serves it): GetAccessTokenTask
// parses the token server's answer with it. The answer's format is the SDK's and is given in no file: parsing fails
// with the SDK's internal-component error.
package util.mobile.wallet.response;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

public final class ResponseParser {
    private final String answer;

    public ResponseParser(String answer) {
        this.answer = answer;
    }

    public AsyncResult<ServerResponse> parse() throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's server-answer parser is not part of this build");
    }
}
