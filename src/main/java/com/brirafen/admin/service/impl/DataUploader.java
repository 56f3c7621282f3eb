package com.brirafen.admin.service.impl;

/**
 * The steps of one pass of DataUpService's sync loop: local checks first, then the uploads that
 * need a logged-in account.
 */
public interface DataUploader {
    void checkLocalData();

    void syncLocalRecords();

    void syncLocalStates();

    void uploadRecords();

    void uploadPictures();

    void uploadStates();

    void uploadLogs();

    void uploadOthers();
}
