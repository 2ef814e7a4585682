/*
 * Holds a map of annual report entries keyed by string, with a no-argument constructor and plain
 * accessors. Unlike its siblings, it does not extend BasicResponse.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.AnnualReportDto;

import java.util.Map;

public class AnnualReportResponse {
    private Map<String, AnnualReportDto> files;

    public AnnualReportResponse() {
    }

    public Map<String, AnnualReportDto> getFiles() {
        return files;
    }

    public void setFiles(Map<String, AnnualReportDto> files) {
        this.files = files;
    }
}
