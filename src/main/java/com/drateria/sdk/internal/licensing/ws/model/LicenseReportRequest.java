/*
 * Describes a license usage report as a list of per-product entries. Each entry names a product
 * type and holds export, enroll and match counts as longs. All three classes are immutable, with
 * null-safe value equality, matching hashes built with the 31 multiplier, and toString output that
 * nests the inner objects.
 */
package com.drateria.sdk.internal.licensing.ws.model;

import java.util.List;

public class LicenseReportRequest {

    /**
     * Stored as passed in, so the caller's list and this request share contents.
     */
    public final List<LicenseProductReport> products;

    public LicenseReportRequest(List<LicenseProductReport> products) {
        this.products = products;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LicenseReportRequest that = (LicenseReportRequest) o;

        // Delegates to List.equals, which is order-sensitive and calls LicenseProductReport.equals
        // on each element.
        return products != null ? products.equals(that.products) : that.products == null;
    }

    @Override
    public int hashCode() {
        return products != null ? products.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LicenseReportRequest{" +
                "products=" + products +
                '}';
    }

    /**
     * Static nested class, so instances need no outer LicenseReportRequest.
     */
    public static class LicenseProductReport {
        public final String productType;
        public final OperationsReport operations;

        public LicenseProductReport(String productType, OperationsReport operations) {
            this.productType = productType;
            this.operations = operations;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LicenseProductReport that = (LicenseProductReport) o;

            if (productType != null ? !productType.equals(that.productType)
                                    : that.productType != null) {
                return false;
            }
            // Equality recurses into OperationsReport, so every count must match as well as the
            // product type.
            return operations != null ? operations.equals(that.operations)
                                      : that.operations == null;
        }

        @Override
        public int hashCode() {
            int result = productType != null ? productType.hashCode() : 0;
            result = 31 * result + (operations != null ? operations.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "LicenseProductReport{" +
                    "productType='" + productType + '\'' +
                    ", operations=" + operations +
                    '}';
        }

        /**
         * Static nested class holding the three counts of one product's report.
         */
        public static class OperationsReport {
            public final long export;
            public final long enroll;
            public final long match;

            /**
             * The parameter order is export, enroll, match, unlike BiometricLicense's enroll,
             * match, export fields, so positional calls must follow these names.
             */
            public OperationsReport(long export, long enroll, long match) {
                this.export = export;
                this.enroll = enroll;
                this.match = match;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                OperationsReport that = (OperationsReport) o;

                // All three counts must match; there is no tolerance or null case because they are
                // primitives.
                if (export != that.export) return false;
                if (enroll != that.enroll) return false;
                return match == that.match;
            }

            @Override
            public int hashCode() {
                // Folds each long and combines them, e.g. export 5, enroll 0, match 0 gives 5,
                // then 155, then 4805.
                int result = (int) (export ^ (export >>> 32));
                result = 31 * result + (int) (enroll ^ (enroll >>> 32));
                result = 31 * result + (int) (match ^ (match >>> 32));
                return result;
            }

            @Override
            public String toString() {
                // Prints the counts as plain numbers in the same order as the constructor's
                // parameters.
                return "OperationsReport{" +
                        "export=" + export +
                        ", enroll=" + enroll +
                        ", match=" + match +
                        '}';
            }
        }
    }
}
